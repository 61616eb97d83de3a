/*
 * Shows one news item in a dashboard list row. The adapter calls the NewsItemView setters, which
 * post the title, HTML lead, date and a Glide-loaded image to the UI thread through the
 * MainActivity context, and it sets a listener that opens the item's details. The context given at
 * construction must be a MainActivity, since every posting setter casts it. The entry animation
 * fades and scales the container, and startAnimation replays it instead of running the animation
 * it is given.
 */
package pl.belrador.app.controllers.dashboard.layout_schemas.layoutS;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Locale;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.news.list.recyclerview.NewsItemView;
import pl.belrador.app.utils.UiStyles;

public class NewsDashboardHolder extends RecyclerView.ViewHolder implements NewsItemView {

    @BindView(R.id.news_image)
    protected ImageView image;

    @BindView(R.id.news_title)
    protected TextView title;

    @BindView(R.id.container)
    protected ConstraintLayout container;

    @BindView(R.id.news_date)
    protected TextView expired;

    @BindView(R.id.news_lead)
    protected TextView lead;

    private Integer position;

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    private Context context;

    public NewsDashboardHolder(View v, Context context) {

        super(v);

        ButterKnife.bind(this, v);

        this.context = context;

        // Styling is applied once here, since the same views are reused for every item this holder
        // shows.
        UiStyles.setScaledTextSize(
                this.itemView.getContext(),
                1.6f,
                this.title
        );

        UiStyles.applyFont(UiStyles.FontWeight.bold, this.title);
        UiStyles.applyFont(UiStyles.FontWeight.regular, this.expired, this.lead);
    }

    @Override
    public void setTitle(String title) {

        ((MainActivity) context).runOnUiThread(() -> {
            // The null check skips the update if unbind has already cleared the view field before
            // the posted block runs.
            if (this.title != null) {
                this.title.setText(title);
            }
        });
    }

    @Override
    public void setLead(String lead) {

        ((MainActivity) context).runOnUiThread(() -> {
            if (this.lead != null) {
                // Html.fromHtml turns the lead's markup into styled text, so tags are not shown
                // literally.
                this.lead.setText(Html.fromHtml(lead));
            }
        });
    }

    @Override
    public void setImage(String image_url) {

        ((MainActivity) context).runOnUiThread(() -> {
            if (image != null) {
                // Loading through the application context ties the request to the app rather than
                // the activity, and center-crop fills the image view.
                Glide.with(context.getApplicationContext())
                        .load(image_url)
                        .apply(com.bumptech.glide.request.RequestOptions.centerCropTransform())
                        .into(image);
            }
        });
    }

    @Override
    public void setPosition(int position) {

        // The index is stored right away; the posted block raises the three text views above the
        // image in their parent's drawing order.
        this.position = position;

        ((MainActivity) context).runOnUiThread(() -> {
            title.bringToFront();
            expired.bringToFront();
            lead.bringToFront();
        });
    }

    @Override
    public void setClickListener(Long news_id, Context context) {

        // A new listener replaces the old one on every bind, so a recycled row opens its current
        // item.
        this.container.setOnClickListener(
                new NewsItemClickListener(this, context, news_id)
        );
    }

    public void animateEntry() {

        // Opacity runs for 600 ms while both scales run for 400 ms from 92 percent, so the row
        // reaches full size before it is fully opaque.
        ObjectAnimator animOpacity = ObjectAnimator.ofFloat(container, View.ALPHA, 0f, 1f);
        animOpacity.setDuration(600);

        ObjectAnimator animateScaleX = ObjectAnimator.ofFloat(container, "scaleX", .92f, 1.0f);
        animateScaleX.setDuration(400);

        ObjectAnimator animateScaleY = ObjectAnimator.ofFloat(container, "scaleY", .92f, 1.0f);
        animateScaleY.setDuration(400);

        AnimatorSet animSet = new AnimatorSet();

        animSet.playTogether(animOpacity, animateScaleX, animateScaleY);

        animSet.start();
    }

    @Override
    public void setDate(String expired) {

        ((MainActivity) context).runOnUiThread(() -> {
            if (this.expired != null) {
                this.expired.setText(expired);
            }
        });
    }

    @Override
    public void clearAnimation() {

        // clearAnimation acts on view Animation objects, not on the ObjectAnimator set started by
        // animateEntry.
        container.clearAnimation();
    }

    @Override
    public void startAnimation(AlphaAnimation animateInAgain) {

        animateEntry();
    }
}
