/*
 * Row view for one news entry. ButterKnife binds the title, date, lead, image and container views,
 * the constructor styles the text, and the presenter then fills the row through the NewsItemView
 * setters. Each text and image setter posts its work to the UI thread through the MainActivity
 * context and skips the write if the view has been unbound to null. Tapping the container opens
 * the detail screen, and startAnimation plays a fade-and-scale entry.
 */
package pl.belrador.app.controllers.news.list.recyclerview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.animation.AlphaAnimation;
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
import pl.belrador.app.controllers.news.list.NewsPresenter;
import pl.belrador.app.utils.UiStyles;

public class NewsHolder extends RecyclerView.ViewHolder implements NewsItemView {

    private NewsPresenter presenter;
    private Context context;
    private Integer position;

    @BindView(R.id.news_title)
    protected  TextView title;
    @BindView(R.id.news_date)
    protected  TextView expired;
    @BindView(R.id.news_lead)
    protected  TextView lead;
    @BindView(R.id.news_image)
    protected  ImageView image;
    @BindView(R.id.container)
    protected LinearLayout container;


    public NewsHolder(View itemView, Context context, NewsPresenter presenter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.presenter = presenter;


        // The title is scaled to 1.30 times the base text size and made bold, while the date and
        // lead use the regular weight.
        UiStyles.setScaledTextSize(itemView.getContext(), 1.30f, new TextView[]{title});
        UiStyles.applyFont(UiStyles.FontWeight.bold, title);
        UiStyles.applyFont(UiStyles.FontWeight.regular, expired, lead);

    }



    @Override
    public void setPosition(int position) {
        this.position = position;
        ((MainActivity) context).runOnUiThread(() -> {
        });
    }

    /**
     * Fades and scales the item container in
     */
    public void animateEntry(){
        // Alpha runs for 600 ms while both scales run for 400 ms from 92%, so the row reaches full
        // size before it is fully opaque.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(container, View.ALPHA, 0.f, 1.f);
        alphaAnimator.setDuration(600);
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(container, "scaleX", 0.92f, 1.f);
        xAnimator.setDuration(400);
        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(container, "scaleY", 0.92f, 1.f);
        yAnimator.setDuration(400);


        AnimatorSet set = new AnimatorSet();
        // playTogether starts all three animators at once, and the set ends with the longest one,
        // at 600 ms.
        set.playTogether(alphaAnimator, xAnimator, yAnimator);
        set.start();
    }

    @Override
    public void setDate(String date) {
        ((MainActivity) context).runOnUiThread(() -> {
            if (expired != null) {
                expired.setText(date);
            }
        });
    }

    @Override
    public void clearAnimation() {
        container.clearAnimation();
    }

    @Override
    public void setLead(String lead) {


        ((MainActivity) context).runOnUiThread(() -> {
            if (this.lead != null) {
                // The parameter shadows the field, so this.lead is the TextView; the lead arrives
                // as HTML and is rendered as styled text.
                this.lead.setText(Html.fromHtml(lead));
            }
        });


    }

    @Override
    public void setImage(String imageUrl) {
        ((MainActivity) context).runOnUiThread(() -> {
            if (image != null) {
                // Loading through the application context keeps the Glide request out of the
                // activity's lifecycle, and centerCrop fills the ImageView.
                Glide.with(context.getApplicationContext()).load(imageUrl).apply(RequestOptions.centerCropTransform()).into(image);
            }
        });
    }

    @Override
    public void setTitle(String title) {

        ((MainActivity) context).runOnUiThread(() -> {
            if (this.title != null) {
                this.title.setText(title);
            }
        });

    }

    @Override
    public void startAnimation(AlphaAnimation animation) {

       animateEntry();

    }

    @Override
    public void setClickListener(Long id, Context context) {
        // The context parameter, not the field, goes to the listener, so it must be a MainActivity
        // for the tap to work.
        container.setOnClickListener(new NewsClickListener(this, context, id));
    }

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

}
