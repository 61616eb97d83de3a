/*
 * Category row in a list. ButterKnife binds the views, and the title is styled once at
 * construction. Title and image updates are posted to the UI thread through MainActivity, and
 * Glide loads the image. A tap asks the presenter to save the recycler, then opens a
 * CategoriesController screen for this category with type NORMAL. init must run before
 * animateEntry, because the animation timing is read from the stored position.
 */
package pl.belrador.app.controllers.category_coupons.list.recyclerview.category;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.controller.ScreenConfig;

import java.text.SimpleDateFormat;
import java.util.Locale;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.category_coupons.list.CategoriesController;
import pl.belrador.app.controllers.category_coupons.list.CategoriesPresenter;
import pl.belrador.app.controllers.category_coupons.list.model.CouponType;
import pl.belrador.app.controllers.category_coupons.list.recyclerview.basic.BasicHolder;
import pl.belrador.app.utils.UiStyles;

public class CategoryHolder extends BasicHolder implements CategoryRowView {
    private Context context;
    private CategoriesPresenter presenter;
    private static final SimpleDateFormat FORMATTER = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    @BindView(R.id.category_container)
    protected ConstraintLayout container;
    @BindView(R.id.category_color_container)
    protected LinearLayout containerColor;
    @BindView(R.id.category_text_title)
    protected TextView title;
    @BindView(R.id.category_image_view)
    protected ImageView image;
    /**
     * Null until init is called; animateEntry unboxes it, so calling animateEntry before init
     * throws a NullPointerException.
     */
    private Integer position;

    public CategoryHolder(View itemView, Context context, CategoriesPresenter presenter) {
        super(itemView);
        // Binding must come before the styling calls below, because title is null until bound.
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.presenter = presenter;
        UiStyles.setScaledTextSize(itemView.getContext(), 1.2f, title);
        UiStyles.applyFont(UiStyles.FontWeight.bold, title);
        UiStyles.setPrimaryTextColor(itemView.getContext(), title);
    }

    @Override
    public void animateEntry() {
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(container, View.ALPHA, 0f, 1f);
        // Position 0 gives 600 ms, position 1 gives 800 ms and position 8 gives 2200 ms. Position
        // 9 wraps back to 600 ms, so rows fade in staggered in groups of nine.
        fadeIn.setDuration(600 + 200 * (position % 9));

        // Both axes scale from 0.8 to 1 over a fixed 600 ms, so the scaling ends before most fades
        // do.
        ObjectAnimator bounceAnimX = ObjectAnimator.ofFloat(container, "scaleX", 0.8f, 1f);
        bounceAnimX.setDuration(600);
        ObjectAnimator bounceAnimY = ObjectAnimator.ofFloat(container, "scaleY", 0.8f, 1f);
        bounceAnimY.setDuration(600);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(fadeIn, bounceAnimX, bounceAnimY);
        animatorSet.start();
    }

    @Override
    public void clearAnimation() {
        container.clearAnimation();
    }

    @Override
    public void init(int position, int size) {
        this.position = position;
    }

    @Override
    public void setBackgroundColor(Integer color) {
        containerColor.setBackgroundColor(color);
    }

    @Override
    public void setImage(String imgUrl) {
        ((MainActivity) context).runOnUiThread(() -> {
            if (image != null) {
                Glide.with(image.getContext().getApplicationContext())
                        .load(imgUrl)
                        .apply(RequestOptions.centerCropTransform())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(image);
            }
        });
    }

    @Override
    public void setSharedTransitions(String couponId) {
        // Both names are built from string resources with the id put in. A screen that builds
        // names the same way with the same id gets matching names for the shared transition.
        String transitionImage = image.getContext().getResources().getString(R.string.coupon_transition_image, couponId);
        String transitionTitle = image.getContext().getResources().getString(R.string.coupon_transition_title, couponId);

        ViewCompat.setTransitionName(image, transitionImage);
        ViewCompat.setTransitionName(title, transitionTitle);
    }

    @Override
    public void setTitle(String titleText) {
        ((MainActivity) context).runOnUiThread(() -> {
            if (title != null) {
                title.setText(titleText);
            }
        });
    }

    @Override
    public void setupListeners(Integer categoryId, Context context) {
        container.setOnClickListener((v) -> {
            // The recycler is saved before the new screen is opened. The screen tag is the
            // category id followed by "category", for example 12 gives "12category".
            presenter.saveRecycler();
            ((MainActivity) context).openScreen(
                    new ScreenConfig(new CategoriesController()
                            .setCategoryId(categoryId)
                            .setType(CouponType.NORMAL),
                            categoryId.toString() + "category", true, false)
            );
        });
    }

    @Override
    public void startAnimation(AlphaAnimation animation) {
        // The passed view animation and the animator set from animateEntry run on the same
        // container at the same time.
        this.container.startAnimation(animation);
        animateEntry();
    }
}
