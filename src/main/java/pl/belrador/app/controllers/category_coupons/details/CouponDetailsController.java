/*
 * Shows one coupon's details as the view side of a Mosby MVP pair: the presenter fetches or
 * restores a coupon and pushes its parts back through setters for text, discount, image, tags,
 * points and expiry. On a fresh view state, shimmer placeholders run until setImage and
 * setDescription stop them; on a restored one, the coupon kept in the view state is handed back to
 * the presenter. Many setters post their work with runOnUiThread and test a bound view for null
 * before touching views. Stamp requests come through EventBus while attached and through the
 * discover and group buttons, and a same-day expiry starts a one-second countdown that
 * onDestroyView cancels.
 */
package pl.belrador.app.controllers.category_coupons.details;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import app.api2.ApiClient;
import app.api2.ApiService;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.google.android.material.chip.ChipGroup;
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import app.controller.Marker;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.tags2.TagChip;
import pl.belrador.app.controllers.category_coupons.details.placeholder.CouponDetailsPlaceholder;
import pl.belrador.app.controllers.category_coupons.details.model.CouponDetail;
import pl.belrador.app.controllers.category_coupons.details.model.CouponDetailViewState;
import pl.belrador.app.controllers.category_coupons.list.model.CouponType;
import pl.belrador.app.controllers.category_coupons.list.model.TagShort;
import pl.belrador.app.utils.UserSessionStore;

import static pl.belrador.app.utils.UiStyles.FontWeight.bold;
import static pl.belrador.app.utils.UiStyles.FontWeight.light;
import static pl.belrador.app.utils.UiStyles.FontWeight.regular;
import static pl.belrador.app.utils.UiStyles.applyFont;
import static pl.belrador.app.utils.UiStyles.setScaledTextSize;

public class CouponDetailsController extends MvpViewStateController<CouponDetailsView, CouponDetailsPresenter, CouponDetailViewState> implements CouponDetailsView {
    @BindView(R.id.timer_coupon_imageview)
    protected ImageView timerImage;

    @BindView(R.id.timer_coupon_text)
    protected TextView timerText;

    @BindView(R.id.chips_group_tags)
    protected ChipGroup chipGroupTags;

    @BindView(R.id.chips_group_points)
    protected ChipGroup chipGroupPoints;

    @BindView(R.id.scanningApla)
    protected View scanningBackground;

    @BindView(R.id.group)
    protected Group groupContainer;

    @BindView(R.id.coupon_group_edit)
    protected EditText groupEdit;

    @BindView(R.id.coupon_group_desc)
    protected TextView groupDesc;

    @BindView(R.id.coupon_group_btn)
    protected AppCompatButton groupBtn;

    @BindView(R.id.coupon_group_container)
    protected CardView order_container;

    @BindView(R.id.coupon_order_title)
    protected TextView orderTitle;

    @BindView(R.id.coupon_text_discount_text)
    protected TextView discount;

    @BindView(R.id.coupon_text_discover)
    protected AppCompatButton discover;

    @BindView(R.id.coupon_discover_ean_text)
    protected TextView eanText;

    @BindView(R.id.coupon_discover_ean)
    protected ImageView eanImage;

    @BindView(R.id.coupon_text_discover_code)
    protected AppCompatButton discoverCode;

    @BindView(R.id.coupon_text_description)
    protected TextView description;

    @BindView(R.id.coupon_text_title)
    protected TextView title;

    @BindView(R.id.coupon_text_expired)
    protected TextView expired;

    @BindView(R.id.coupon_image_view)
    protected ImageView image;

    @BindView(R.id.coupon_divider)
    protected View divider;

    @BindView(R.id.coupon_color_container)
    protected LinearLayout containerColor;

    @BindView(R.id.coupon_discover_views)
    protected LinearLayout viewsSwitchContainer;

    @BindView(R.id.coupon_color_container_text)
    protected LinearLayout containerColorText;

    @BindView(R.id.shimmer_text)
    protected ShimmerLayout shimmerText;

    @BindView(R.id.shimmer_main)
    protected ShimmerLayout shimmerMain;

    @BindView(R.id.coupon_discover_color_container)
    protected LinearLayout containerColorDiscover;

    /**
     * Passed to the presenter at creation; setCouponId(Long) and setPosition reset it to false, so
     * setNeedsReload(true) only sticks when called after them.
     */
    private boolean needsReload;
    private CouponType couponType;
    /**
     * Must be set before onCreateView, which builds transition names from it and would throw on
     * null, and before createPresenter.
     */
    private Long couponId;
    /**
     * Appended to couponId in the transition names, e.g. id 42 and position 3 give the format
     * argument "423".
     */
    private Integer position;
    /**
     * Written by showStamp and by setCode.
     */
    String code;
    /**
     * At most one live countdown, replaced in startExpirationTimer and cancelled in onDestroyView;
     * java.util.Timer runs its tasks on its own background thread.
     */
    private Timer timer;

    /**
     * Returns this so the setters can be chained when the controller is created.
     */
    public CouponDetailsController setNeedsReload(boolean needsReload) {
        this.needsReload = needsReload;
        return this;
    }

    @Override
    public void showStamp(String stamp) {
        // Stores the stamp as the code, then switches the buttons to the user actions.
        this.code = stamp;
        showUserActions();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void setCouponId(String couponId) {
        // On the UI thread, wires discover so that a tap shows the loading overlay and only then
        // makes groupBtn ask the presenter to add a stamp.
        getActivity().runOnUiThread(() -> {
            if (discover != null) {
                discover.setOnClickListener(view -> {
                    setLoading(true);
                    groupBtn.setOnClickListener(view1 -> getPresenter().addStamp());
                });
            }
        });
    }

    @Override
    public void makeToast(String desc) {
        Button accept;
        // Builds a dialog from dialog_toast showing desc; both the exit_no button and a tap
        // anywhere on the layout dismiss it.
        View dialogLayout = LayoutInflater.from(getActivity())
                .inflate(R.layout.dialog_toast, null);

        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme)
                .create();
        accept = (AppCompatButton) dialogLayout.findViewById(R.id.exit_no);
        TextView title = dialogLayout.findViewById(R.id.exit_text);

        title.setText(desc);
        accept.setOnClickListener(view -> dialog.dismiss());

        dialogLayout.setOnClickListener(view -> dialog.dismiss());

        applyFont(bold, title, accept);
        dialog.setView(dialogLayout);

        dialog.show();
    }

    @Override
    public void clearContent() {

    }

    public CouponDetailsController setCode(String code) {
        this.code = code;
        return this;
    }

    /**
     * Parses date as yyyy-MM-dd HH:mm:ss in the default time zone; on a parse error the trace is
     * printed, expirationDate stays null and no view changes.
     */
    public void startExpirationTimer(String date) {
        Date expirationDate = null;
        try {
            expirationDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        if(expirationDate != null) {
            cal.setTimeInMillis(expirationDate.getTime());
            Calendar todayDate = GregorianCalendar.getInstance();
            // The countdown is shown only when the coupon expires today
            if(cal.get(Calendar.YEAR) == todayDate.get(Calendar.YEAR) &&
                    cal.get(Calendar.MONTH) == todayDate.get(Calendar.MONTH) &&
                    cal.get(Calendar.DAY_OF_YEAR) == todayDate.get(Calendar.DAY_OF_YEAR)) {
                // A new Timer is created on each call and any earlier one is cancelled first,
                // so only one task runs.
                if (timer != null) {
                    timer.cancel();
                }
                // Runs CountdownTask, which is given this controller, at once and then every 1000
                // ms.
                timer = new Timer();
                timer.schedule(new CountdownTask(this), 0, 1000);
                // The timer views appear and the expiry line hides only on this same-day path; any
                // other day shows the expiry line instead.
                timerImage.setVisibility(View.VISIBLE);
                timerText.setVisibility(View.VISIBLE);
                expired.setVisibility(View.GONE);
                // Alpha 0.8 to 1.0 and scale 0.9 to 1.0, each over 1000 ms and repeating in
                // reverse without end, so the icon pulses with a two-second full cycle while the
                // three run together.
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(timerImage, View.ALPHA,  0.8f, 1.0f);
                alphaAnimator.setDuration(1000);
                alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
                alphaAnimator.setRepeatMode(ValueAnimator.REVERSE);

                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(timerImage, "scaleX", 0.9f, 1.0f);
                scaleXAnimator.setDuration(1000);
                scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
                scaleXAnimator.setRepeatMode(ValueAnimator.REVERSE);

                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(timerImage, "scaleY", 0.9f, 1.0f);
                scaleYAnimator.setDuration(1000);
                scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
                scaleYAnimator.setRepeatMode(ValueAnimator.REVERSE);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
                animatorSet.start();
            } else {
                expired.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Pairs with unregister in onDetach; both @Subscribe handlers receive events only while
        // attached.
        EventBus.getDefault().register(this);
        ((MainActivity) getActivity()).supportPostponeEnterTransition();
        // Scales are applied on every attach; a Marker event later resets several of them to 1.0.
        setScaledTextSize(getContext(), 1.4f, new TextView[]{title});
        setScaledTextSize(getContext(), 1.1f, new TextView[]{description, timerText});
        setScaledTextSize(getContext(), 2.6f, new TextView[]{discount});
        setScaledTextSize(getContext(), 1.7f, new TextView[]{discoverCode, eanText});
        setScaledTextSize(getContext(), 0.85f, new TextView[]{expired});
        applyFont(bold, discount, title, eanText, discoverCode, eanText, discover, groupBtn);
        setScaledTextSize(getContext(), 1.2f, new TextView[]{orderTitle});
        applyFont(light, description, expired);
        applyFont(regular, orderTitle, groupDesc, groupEdit);
        applyFont(bold, groupEdit, timerText);
    }

    @Override
    protected void onDetach(View view) {
        // Unregistering before super stops events from reaching the controller once it leaves the
        // window.
        EventBus.getDefault().unregister(this);
        super.onDetach(view);
    }

    @Override
    protected void onDestroyView(View view) {
        // Stops the countdown so no more ticks fire for views that are about to be destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView(view);
    }

    @Override
    protected View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View contentView = layoutInflater.inflate(R.layout.fragment_coupon_detail, viewGroup, false);
        // Fills the @BindView fields; every method that touches views relies on this having run.
        ButterKnife.bind(this, contentView);
        // Transition names for image, title and discount combine couponId and position through
        // format strings, so couponId must be non-null and the same coupon at two list positions
        // gets distinct names.
        String couponImageTransition = getActivity().getResources().getString(R.string.coupon_transition_image, couponId.toString() + position);
        androidx.core.view.ViewCompat.setTransitionName(image, couponImageTransition);
        String couponTitleTransition = getActivity().getResources().getString(R.string.coupon_transition_title, couponId.toString() + position);
        androidx.core.view.ViewCompat.setTransitionName(title,couponTitleTransition);
        String couponDiscountTransition = getActivity().getResources().getString(R.string.coupon_transition_discount, couponId.toString() + position);
        androidx.core.view.ViewCompat.setTransitionName(discount, couponDiscountTransition);
        return contentView;
    }

    @Subscribe
    public void onEvent(CouponDetailsPlaceholder couponDetailsPlaceholder) {
        // Any CouponDetailsPlaceholder event posted while attached asks the presenter to add a
        // stamp.
        getPresenter().addStamp();
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
        // When the state was not kept in memory, expired coupons are first removed from the
        // session store, then the coupon saved through setCoupon goes back to the presenter and
        // the view is refilled from it without a new fetch.
        if (!instanceStateRetained) {
            UserSessionStore.getInstance(getContext()).removeExpiredCoupons();
            getPresenter().setCoupon(getViewState().getCoupon());
            getPresenter().populateView();
        }
    }

    @Override
    public void onNewViewStateInstance() {

        // Placeholders shimmer until setDescription and setImage stop them once the fetched data
        // arrives.
        shimmerText.startShimmerAnimation();
        shimmerMain.startShimmerAnimation();
        getPresenter().fetchCoupon();
    }

    @Override
    public void showUserActions() {
        getActivity().runOnUiThread(() -> {

            // Replaces discover's click action with an empty one so later taps do nothing, then
            // fades discover out over 200 ms; BarcodeAnimationListener receives the 300 ms
            // fade-in, which carries VisibilityAnimationListener.
            if (discover != null) {
                discover.setOnClickListener(view-> {});
            }

            Animation fadeOut = new AlphaAnimation(1, 0);
            fadeOut.setDuration(200);
            AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
            fadeIn.setDuration(300);
            fadeIn.setAnimationListener(new VisibilityAnimationListener(this));

            fadeOut.setAnimationListener(new BarcodeAnimationListener(this, fadeIn));

            discover.startAnimation(fadeOut);
        });
    }

    @Override
    public void setDiscount(String title, String discountValue) {

        // Only the exact string "0" takes this branch, showing the title alone at scale 1.9;
        // otherwise the part before the first dot is kept, so "15.50" with title "X" gives "15 X"
        // and "20" gives "20 X".
        if (discountValue.equals("0")) {
            setScaledTextSize(getContext(), 1.9f, new TextView[]{discount});
            discount.setText(title);
        } else {
            discount.setText(discountValue.split("\\.", 2)[0] + " " + title);
        }
    }

    @Override
    public void setExpirationDate(String date) {
        // Runs on the UI thread because startExpirationTimer changes view visibility and starts
        // animators; the label is the coupons_expire string, a space and the raw date string.
        getActivity().runOnUiThread(() -> {
            startExpirationTimer(date);
            if(expired != null)
                expired.setText(getContext().getString(R.string.coupons_expire) + " " + date);
        });
    }

    @Override
    public void setImage(String url) {
        getActivity().runOnUiThread(() -> {
            // A null image means the views were unbound, so a late call is dropped.
            if (image != null) {
                // Stops the main placeholder and postpones the shared-element transition again
                // before Glide loads the url; ImageLoadListener receives the load result.
                shimmerMain.stopShimmerAnimation();
                ((MainActivity) getActivity()).supportPostponeEnterTransition();
                Glide.with(getApplicationContext())
                        .load(url)
                        .listener(new ImageLoadListener(this))
                        .into(image);
            }
        });
    }

    @Override
    public void setPoints(Integer points) {

        ((MainActivity) getActivity()).runOnUiThread(() -> {
            // title serves as the sign that views are still bound; e.g. 50 points puts "50 " plus
            // the tag_chip_points string into groupEdit and into a single chip.
            if (title != null) {
                TagChip chip;
                groupEdit.setText(points.toString() + " " + getActivity().getString(R.string.tag_chip_points));
                // Clearing first keeps a single points chip however often points arrive.
                chipGroupPoints.removeAllViews();
                chip = new TagChip(getActivity(), points.toString() + " " + getActivity().getString(R.string.tag_chip_points), true);
                chipGroupPoints.addView(chip);
                ViewGroup.LayoutParams params = chip.getLayoutParams();
                // Height and text size come from dimension resources in pixels, and the chip's
                // maximum width is 1000 px.
                params.height = (int) getActivity().getResources().getDimension(R.dimen.notification_chip_height_medium);
                chip.setLayoutParams(params);
                chip.invalidate();
                chip.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.login_text_size));
                chip.setMaxWidth(1000);
                chip.requestLayout();
                chip.bringToFront();
                // Called last, chipGroupPoints ends up drawn in front of chipGroupTags when they
                // share a parent.
                chipGroupTags.bringToFront();
                chipGroupPoints.bringToFront();
            }

        });
    }

    @Override
    public void setTags(List<TagShort> tags) {

        ((MainActivity) getActivity()).runOnUiThread(() -> {

            TagChip chip;
            if (title != null) {
                // Rebuilt from scratch on each call with one chip per tag; an empty list leaves
                // the group empty.
                chipGroupTags.removeAllViews();
                for (TagShort tag : tags) {
                    chip = new TagChip(getActivity(), tag, true);
                    chipGroupTags.addView(chip);
                    ViewGroup.LayoutParams params = chip.getLayoutParams();
                    params.height = (int) getActivity().getResources().getDimension(R.dimen.notification_chip_height_medium);
                    chip.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.login_text_size));
                    chip.setLayoutParams(params);
                    chip.invalidate();
                    chip.requestLayout();
                    chip.bringToFront();
                }
                chipGroupTags.bringToFront();
                chipGroupPoints.bringToFront();
            }
        });
    }

    @Override
    public void setTitle(String text) {
        // Unlike most setters, this one runs on the calling thread.
        if (title != null)
            title.setText(text);
    }

    public CouponDetailsController setType(CouponType type) {
        this.couponType = type;
        return this;
    }

    public CouponDetailsController setCouponId(Long couponId) {
        this.couponId = couponId;
        needsReload = false;
        return this;
    }

    public CouponDetailsController setPosition(Integer position) {
        this.position = position;
        needsReload = false;
        return this;
    }

    @Override
    public CouponDetailsPresenter createPresenter() {
        // The presenter takes couponId, needsReload and couponType as they are at this moment, so
        // the chained setters must run before the presenter is created.
        return new CouponDetailsPresenter(couponId, needsReload, ApiClient.createService(ApiService.class), couponType);
    }


    @Override
    public CouponDetailViewState createViewState() {
        return new CouponDetailViewState();
    }

    @Subscribe
    public void onEvent(Marker event) {
        // Resets the listed texts to scale 1.0, undoing the larger scales set in onAttach.
        setScaledTextSize(getContext(), 1.0f, new TextView[]{title, discount, expired, description, eanText, discoverCode});
    }

    @Override
    public void setLoading(boolean display) {
        if (display) {
            // While the overlay group is visible, a tap on scanningBackground hides it again by
            // calling this method with false.
            scanningBackground.setOnClickListener(v -> setLoading(false));
            groupContainer.setOnClickListener(null);
            groupContainer.setVisibility(View.VISIBLE);
        } else {
            scanningBackground.setOnClickListener(null);
            groupContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showGuestActions() {
        // The 550 ms slide-in from the bottom and the visibility of discover happen only while the
        // presenter reports no stamp.
        if (!getPresenter().isStamped()) {
            getActivity().runOnUiThread(() -> {
                Animation slide = AnimationUtils.loadAnimation(getContext(), R.anim.alide_from_bottom);
                slide.setDuration(550);
                discover.startAnimation(slide);
                discover.setVisibility(View.VISIBLE);
            });
        }
    }

    @Override
    public void setDescription(String desc) {
        // The description is rendered as HTML once loaded, which also ends its shimmer
        // placeholder.
        getActivity().runOnUiThread(() -> {
            if (description != null) {
                shimmerText.stopShimmerAnimation();
                description.setText(Html.fromHtml(desc));
            }
        });
    }

    @Override
    public void setCoupon(CouponDetail coupon) {
        // Kept in the view state so a later restore can refill the view without fetching.
        getViewState().setCoupon(coupon);
    }

}
