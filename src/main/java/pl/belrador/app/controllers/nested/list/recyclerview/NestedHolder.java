/*
 * Holds one row of the nested list and implements the row interface the presenter drives: title
 * text, image loading and the click target. The row container's listener opens either an item
 * detail screen or a nested category, chosen by the type the caller passes. Title styling and
 * title updates go through the MainActivity's runOnUiThread, so the context given to the
 * constructor must be that activity.
 */
package pl.belrador.app.controllers.nested.list.recyclerview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.Locale;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.nested.list.NestedPresenter;
import pl.belrador.app.utils.UiStyles;

public class NestedHolder extends RecyclerView.ViewHolder implements NestedRowView {

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

    @BindView(R.id.item_container)
    protected LinearLayout container;

    @BindView(R.id.item_title)
    protected TextView title;

    @BindView(R.id.item_image)
    protected ImageView image;

    private Integer position;

    private NestedPresenter controller;
    private Context context;

    public NestedHolder(View itemView, Context context, NestedPresenter controller) {
        super(itemView);
        // Binding must come before the styling below, which reads the title view.
        ButterKnife.bind(this,itemView);
        this.context = context;
        this.controller = controller;
        ((MainActivity)context).runOnUiThread(() -> {
            // runOnUiThread runs this at once when already on the UI thread and posts it
            // otherwise. The title is scaled by 1.3 and set in bold.
            UiStyles.setScaledTextSize(itemView.getContext(),1.3f,title);
            UiStyles.applyFont(UiStyles.FontWeight.bold, title);
        });
    }

    @Override
    public void setImage(String url) {
        // Loading is skipped when the image view isn't bound. Glide is given the application
        // context rather than the view's context. The image is center-cropped, cross-faded in, and
        // preceded by a thumbnail at 0.6 of the target size.
        if (this.image != null) {
            Glide.with(this.image.getContext().getApplicationContext()).load(url).apply(RequestOptions.centerCropTransform()).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).thumbnail(.6f).into(this.image);
        }
    }

    @Override
    public void setTitle(String title) {
        ((MainActivity)context).runOnUiThread(() -> {
            // The check sits inside the task because it may run after posting, when the view could
            // already be cleared by unbind.
            if (this.title != null) {
                this.title.setText(title);
            }
        });
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void bindClickListener(Long itemId, String key, Context context, int type) {
        // The presenter's saveRecycler runs on every bind, before the listener is replaced.
        controller.saveRecycler();
        // Type 1 marks a leaf item and opens its detail screen. Any other value, such as 0 for
        // categories, opens a nested list with key as its label.
        if(type == 1)
            container.setOnClickListener(new ItemClickListener(this, context, itemId));
        else
            container.setOnClickListener(new NestedClickListener(this, context, itemId, key));
    }


}
