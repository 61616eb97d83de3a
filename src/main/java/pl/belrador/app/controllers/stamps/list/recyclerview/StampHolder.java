/*
 * One campaign row, driven by the list presenter through StampView. The constructor binds and
 * styles the views once per holder, so each later bind only sets text, image, position, transition
 * name and click target. Text and image setters post to the UI thread through the context, which
 * must be a MainActivity, and skip any view already nulled by unbind. setPosition has to run
 * before animateEntry, which staggers the fade by index.
 */
package pl.belrador.app.controllers.stamps.list.recyclerview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.controller.ScreenConfig;

import java.util.ArrayList;
import java.util.List;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.stamps.details.StampsController;
import pl.belrador.app.controllers.stamps.list.CampaignListPresenter;
import pl.belrador.app.utils.UiStyles;

public class StampHolder extends RecyclerView.ViewHolder implements StampView {

    private Context context;
    /**
     * Row index set by setPosition; animateEntry unboxes it to stagger the fade.
     */
    private Integer position;
    private CampaignListPresenter listener;

    @BindView(R.id.campaign_image_view)
    protected ImageView image;
    @BindView(R.id.campaign_text_title)
    protected TextView title;
    @BindView(R.id.campaign_container)
    protected LinearLayout container;
    @BindView(R.id.campaign_text_expired)
    protected TextView expired;
    @BindView(R.id.campaign_color_container)
    protected LinearLayout containerColor;
    @BindView(R.id.campaign_divider)
    protected View divider;

    public StampHolder(View containerView, Context context, CampaignListPresenter listener) {
        super(containerView);
        // Fills the @BindView fields from containerView; the styling below reads those fields, so
        // it must come after this call.
        ButterKnife.bind(this, containerView);

        this.context = context;
        this.listener = listener;

        containerColor.setBackgroundColor(UiStyles.getColor(itemView.getContext(), UiStyles.ColorRole.alternativeColor));
        divider.setBackgroundColor(UiStyles.getColor(itemView.getContext(), UiStyles.ColorRole.primaryColor));
        UiStyles.setScaledTextSize(itemView.getContext(), 1.0f, title);
        UiStyles.setScaledTextSize(itemView.getContext(), 0.85f, expired);
        UiStyles.applyFont(UiStyles.FontWeight.bold, title);
        UiStyles.applyFont(UiStyles.FontWeight.light, expired);
        UiStyles.setPrimaryTextColor(itemView.getContext(), title, expired);

        // Runs after setPrimaryTextColor, so the text colour set here replaces that one for title
        // and expired.
        title.setTextColor(UiStyles.getColor(itemView.getContext(), UiStyles.ColorRole.primaryColor));
        title.setBackgroundColor(UiStyles.getColor(itemView.getContext(), UiStyles.ColorRole.alternativeColor));

        expired.setTextColor(UiStyles.getColor(itemView.getContext(), UiStyles.ColorRole.primaryColor));
        expired.setBackgroundColor(UiStyles.getColor(itemView.getContext(), UiStyles.ColorRole.alternativeColor));
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    public void animateEntry() {
        ObjectAnimator anim = ObjectAnimator.ofFloat(container, View.ALPHA, 0F, 1F);
        // The fade length cycles with the position in groups of five. Position 7 gives 7 % 5 = 2,
        // so 600 + 2 * 400 = 1400 ms. Rows 0 to 4 take 600, 1000, 1400, 1800 and 2200 ms, while
        // the scale-up always takes 600 ms.
        anim.setDuration(600 + (position % 5) * 400);

        ObjectAnimator animX = ObjectAnimator.ofFloat(container, "scaleX", 0.8f, 1.0f);
        animX.setDuration(600);

        ObjectAnimator animY = ObjectAnimator.ofFloat(container, "scaleY", 0.8f, 1.0f);
        animY.setDuration(600);

        // All three animations start together, growing the container from 80% to full size as it
        // turns opaque.
        AnimatorSet animSetXY = new AnimatorSet();
        animSetXY.playTogether(anim, animX, animY);
        animSetXY.start();
    }

    @Override
    public void clearAnimation() { container.clearAnimation(); }

    @Override
    public void setExpiredText(String expirationTime) {
        ((MainActivity) context).runOnUiThread(() -> {
            // The view is null once the bindings are cleared before the posted work runs; the text
            // is then dropped.
            if (expired != null)
                expired.setText(this.container.getContext().getString(R.string.campaign_expire) + " " + expirationTime);
        });

    }

    @Override
    public void setImage(String src) {
        ((MainActivity) context).runOnUiThread(() -> {
            // Glide is tied to the application context rather than the activity, and loads src
            // with a cross-fade, cropped to fill the image view.
            if (image != null)
                Glide.with(context.getApplicationContext())
                        .load(src)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(RequestOptions.centerCropTransform())
                        .into(image);
        });
    }

    @Override
    public void setTitle(String t) {

        ((MainActivity) context).runOnUiThread(() -> {
            if (title != null)
                title.setText(t);
        });
    }

    @Override
    public void startAnimation(AlphaAnimation mAni) {
        animateEntry();
    }

    @Override
    public void loadImage(String url, Context context) {
        // Gives the image the url as its transition name, the same string that bindClickListener
        // puts in the element name list for the details screen.
        ViewCompat.setTransitionName(image, url);
    }

    @Override
    public void bindClickListener(Long stampId, String url, Context context) {
        // The listener is replaced on each bind, so a recycled row opens the stamp it was last
        // bound to.
        container.setOnClickListener((v) -> {
            if (listener.isViewAttached()) {

                // Further down, stampId is narrowed with intValue, so an id above
                // Integer.MAX_VALUE wraps; a null stampId throws only when the row is tapped.
                List<String> elementNames = new ArrayList<>();
                elementNames.add(url);

                // save recyclerPosition
                listener.saveRecycler();

                ((MainActivity) context).openScreen(
                    new ScreenConfig(new StampsController()
                            .setStampId(stampId.intValue())
                            .setBannerUrl(url),
                            url,
                            true,
                            false,
                            true,
                            elementNames,
                            1)
                );
            }
        });
    }
}
