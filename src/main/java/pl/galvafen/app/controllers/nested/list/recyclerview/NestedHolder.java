/*
 * Row holder for the nested list that implements NestedItemView so the presenter can fill it.
 * ButterKnife binds the container, title and image views. The constructor scales and restyles the
 * title, setImage loads a picture with Glide, and bindItem attaches the click listener that
 * decides where a tap leads. The context is cast to MainActivity for UI-thread work, so the holder
 * works only inside that activity.
 */
package pl.galvafen.app.controllers.nested.list.recyclerview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.a.a.Glide;
import c.a.a.f.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.Locale;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.nested.list.NestedPresenter;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class NestedHolder extends RecyclerView.ViewHolder implements NestedItemView {
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

    @BindView(R.id.layout_f_container_blank1)
    protected ConstraintLayout container;
    @BindView(R.id.layout_f_container_blank3)
    protected TextView title;
    @BindView(R.id.layout_f_container_blank2)
    protected ImageView image;

    private Context context;
    private NestedPresenter controller;
    private Integer position;

    public NestedHolder(View view, Context context, NestedPresenter controller) {
        super(view);
        // ButterKnife.bind fills the three annotated fields from the view. They stay null until
        // this call.
        ButterKnife.bind(this, view);
        this.context = context;
        this.controller = controller;

        ((MainActivity) context).runOnUiThread(() -> {
            // The title text is scaled by 1.3 and given the regular font. runOnUiThread runs this
            // at once when the constructor is already on the UI thread, and posts it otherwise.
            Tools.scaleTextSize(itemView.getContext(), 1.3f, new TextView[]{title});
            Tools.applyFont(Tools.FontWeight.regular, title);
        });

    }

    @Override
    public void setImage(String url) {
        // Loading is skipped if the image view has been cleared. Glide takes the application
        // context, and thumbnail(0.6f) first shows a copy at 60 percent size, then cross-fades to
        // the full image.
        if (image != null) {
            Glide.with(image.getContext().getApplicationContext())
                    .load(url)
                    .apply(RequestOptions.S())
                    .transition(com.bumptech.glide.load.d.c.DrawableTransitionOptions.withCrossFade())
                    .thumbnail(0.6f)
                    .into(image);
        }
    }

    @Override
    public void setTitle(String text) {
        ((MainActivity) context).runOnUiThread(() -> {
            // The null check covers a title view that unbind has already set to null.
            if (title != null) {
                title.setText(text);
            }
        });
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void bindItem(Long itemId, String title, Context context, int type) {

        // The presenter is asked to save the recycler state on every bind, before the listener is
        // attached.
        controller.saveRecycler();

        // type 1 opens the item details, anything else opens a nested list
        if (type == 1) {
            // Each bind installs a fresh listener that replaces the previous one, so a recycled
            // row never keeps the earlier row's id or target.
            container.setOnClickListener(new NestedItemClickListener(this, context, itemId));
        } else {
            container.setOnClickListener(new NestedControllerClickListener(this, context, itemId, title));
        }


    }
}
