/*
 * Holds the views of one planner row and implements PlannerItemView, so the presenter fills it
 * through that interface. ButterKnife fills the view fields from the generated binding when the
 * holder is built. bindPosition applies colors, fonts and icons before storing the position.
 * setImage and setTitle post their work to the UI thread of the MainActivity context. bindActions
 * wires the row tap to an item detail screen and the remove icon back to the presenter.
 */
package pl.belrador.app.controllers.planner.list.recyclerview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.nested.details.ItemController;
import pl.belrador.app.controllers.planner.list.PlannerListPresenter;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.utils.UiStyles;

/**
 * Row view for one planner entry; position is set in bindPosition and is read by animation and,
 * when no adapter position is available, by id lookup, so bindPosition must run before those.
 */
public class PlannerHolder extends RecyclerView.ViewHolder implements PlannerItemView {
    /**
     * The same presenter the adapter holds; it supplies campaign ids and handles removal.
     */
    private PlannerListPresenter controller;
    @BindView(R.id.planner_container)
    protected ConstraintLayout container;
    @BindView(R.id.planner_text_title)
    protected TextView title;
    @BindView(R.id.planner_image_view)
    protected ImageView image;
    @BindView(R.id.planner_remove_button)
    protected ImageView removeImage;
    @BindView(R.id.planner_near_button)
    protected ImageView nearButton;
    @BindView(R.id.planner_text_near)
    protected TextView nearDistance;
    @BindView(R.id.campaign_divider)
    protected View divider;

    private Context context;
    private Integer position;

    public PlannerHolder(View itemView, Context context, PlannerListPresenter controller) {
        super(itemView);
        // Fills every @BindView field through PlannerHolder_ViewBinding; each id must exist in the
        // row layout with a matching type, or binding throws.
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.controller = controller;


    }

    @Override
    public void bindPosition(int position) {
        // The scale factors are relative, so the title comes out 10% larger than the distance
        // text.
        UiStyles.setScaledTextSize(itemView.getContext(), 1, nearDistance);
        UiStyles.setScaledTextSize(itemView.getContext(), 1.1f, title);

        UiStyles.applyFont(UiStyles.FontWeight.bold, title, nearDistance);

        UiStyles.setPrimaryTextColor(itemView.getContext(), title, nearDistance);

        // These setters run after setPrimaryTextColor, so the primaryColor role is the color the
        // two texts end up with.
        title.setTextColor(UiStyles.getColor(itemView.getContext(), UiStyles.ColorRole.primaryColor));
        nearDistance.setTextColor(UiStyles.getColor(itemView.getContext(), UiStyles.ColorRole.primaryColor));
        container.setBackgroundColor(UiStyles.getColor(itemView.getContext(), UiStyles.ColorRole.alternativeColor));

        divider.setBackgroundColor(UiStyles.getColor(itemView.getContext(), UiStyles.ColorRole.primaryColor));

        UiStyles.setFileBackground(itemView.getContext(), removeImage,
                AppConfig.getIconFile(pl.belrador.app.start_section.model.menu.Icon.i_planner_remove));

        UiStyles.setFileBackground(itemView.getContext(), nearButton,
                AppConfig.getIconFile(pl.belrador.app.start_section.model.menu.Icon.i_planner_localization_arrow));

        // Stored last; getId and animateEntry read it, and unboxing throws if it is still null.
        this.position = position;
    }

    public void animateEntry() {
        ObjectAnimator fade = ObjectAnimator.ofFloat(container, View.ALPHA, 0f, 1f);
        // Because % and * group left to right, the fade lasts 600 + (position % 5) * 400 ms. For
        // position 7 that is 7 % 5 = 2, giving 600 + 800 = 1400 ms, so durations run from 600 to
        // 2200 ms and repeat every five rows.
        fade.setDuration(600 + (position % 5 * 400));
        // Each axis grows from 80% to full size over 600 ms, played together with the fade.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(container, "scaleX", 0.8f,
                1f);
        scaleX.setDuration(600);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(container, "scaleY", 0.8f,
                1f);
        scaleY.setDuration(600);

        AnimatorSet animSetXY = new AnimatorSet();
        animSetXY.playTogether(fade, scaleX, scaleY);
        animSetXY.start();
    }

    @Override
    public void clearAnimation() {
        // Cancels the view Animation that startAnimation attached to the container.
        container.clearAnimation();
    }


    @Override
    public Long getId() {
        // getAdapterPosition gives NO_POSITION while a layout is pending or after removal; the
        // stored bind position is then used instead.
        int current = getAdapterPosition();
        return controller.getCampaignId(current != RecyclerView.NO_POSITION ? current : position);
    }

    @Override
    public void setImage(String imgURL) {
        ((MainActivity) context).runOnUiThread(() -> {
            // The check skips the load once unbind has set the field to null.
            if (image != null) {
                // Glide is tied to the application context rather than the activity. The image
                // cross-fades in and is center-cropped to fill the view.
                com.bumptech.glide.Glide.with(context.getApplicationContext()).load(imgURL).transition(DrawableTransitionOptions.withCrossFade())
                        .apply(RequestOptions.centerCropTransform()).into(image);
            }
        });
    }

    @Override
    public void setTitle(String title) {
        ((MainActivity) context).runOnUiThread(() -> {
            // this.title is the TextView field; the bare title is the incoming string.
            if (this.title != null) {
                this.title.setText(title);
            }
        });
    }

    @Override
    public void startAnimation(AlphaAnimation alphaAnimation) {
        // The AlphaAnimation on the container and the animators from animateEntry run at the same
        // time.
        container.startAnimation(alphaAnimation);
        animateEntry();
    }

    @Override
    public void setDistance(Float distance) {
        // Formats with two decimals in the default locale: 3.456f gives "3.46 KM". A null distance
        // prints as "null KM".
        nearDistance.setText(String.format("%.02f", distance) + " KM");
    }

    @Override
    public void bindActions(final Long id, final Context context) {
        // The context parameter, not the field, is cast to MainActivity. The id is narrowed with
        // intValue, and a null id throws only when the row is tapped.
        container.setOnClickListener(v -> {
            ((MainActivity) context).openScreen(new app.controller.ScreenConfig(new ItemController().setItemId(id.intValue()), "ItemController", true, false, true));
        });
        removeImage.setOnClickListener(v -> {
            // Uses the adapter position at click time, not the position from the last
            // bindPosition.
            int current = getAdapterPosition();
            // A tap that arrives while the row is already being removed finds NO_POSITION and is
            // ignored, so the campaign is not removed twice.
            if (current != RecyclerView.NO_POSITION) {
                controller.removeCampaign(current, id);
            }
        });
    }

}
