/*
 * Shows one coupon's details on a Conductor screen driven by a Mosby presenter and a retained
 * CouponViewState. Callers chain the with* setters before the presenter is created, because
 * createPresenter reads couponId, needsRefresh and listItem, and onCreateView reads couponId and
 * position for transition names. A fresh instance posts bus messages, starts shimmer placeholders
 * and asks the presenter to fetch. A restored instance hands the stored coupon back to the
 * presenter instead. Most view callbacks post their work with runOnUiThread and stop the shimmers
 * as content arrives, and a same-day expiry runs a per-second Timer that onDestroy cancels.
 */
package pl.galvafen.app.controllers.category_coupons.details;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.chip.ChipGroup;
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import app.core.common.messaging.model.EventMessage;
import app.api.ApiClient;
import app.api.ApiService;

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

import app.controller.Marker;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.category_coupons.details.placeholder.AddStampEvent;
import pl.galvafen.app.controllers.category_coupons.details.model.Coupon;
import pl.galvafen.app.controllers.category_coupons.details.model.CouponViewState;
import pl.galvafen.app.controllers.category_coupons.list.model.ListType;
import pl.galvafen.app.controllers.category_coupons.list.model.CouponTag;
import pl.galvafen.app.controllers.chip.TagChip;
import pl.galvafen.app.utils.SessionManager;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class CouponDetailsController extends
        MvpViewStateController<CouponDetailsView, CouponDetailsPresenter, CouponViewState> implements CouponDetailsView {


    @BindView(R.id.drawer)
    protected TextView discount;

    @BindView(R.id.duration_text)
    protected AppCompatButton discover;

    @BindView(R.id.dragRight)
    protected TextView description;

    @BindView(R.id.easeInOut)
    protected TextView title;

    @BindView(R.id.ean_view)
    protected TextView expired;

    @BindView(R.id.done)
    protected ImageView image;

    @BindView(R.id.direct)
    protected View divider;

    @BindView(R.id.deltaRelative)
    protected LinearLayout containerColor;

    @BindView(R.id.design_bottom_sheet)
    protected LinearLayout containerColorText;

    @BindView(R.id.stickyLayout)
    protected ShimmerLayout shimmerText;

    @BindView(R.id.status_bar_latest_event_content)
    protected ShimmerLayout shimmerMain;

    @BindView(R.id.design_navigation_view)
    protected LinearLayout containerColorDiscover;

    @BindView(R.id.dimensions)
    protected LinearLayout viewsSwitchContainer;

    @BindView(R.id.ean_text)
    protected AppCompatButton discoverCode;

    @BindView(R.id.dialog_progress_bar)
    protected ImageView eanImage;

    @BindView(R.id.dim_view)
    protected TextView eanText;

    @BindView(R.id.display_always)
    protected CardView order_container;

    @BindView(R.id.dragLeft)
    protected TextView orderTitle;

    @BindView(R.id.divider_bottom)
    protected TextView groupDesc;


    @BindView(R.id.divider_top)
    protected EditText groupEdit;

    @BindView(R.id.discount)
    protected AppCompatButton groupBtn;

    @BindView(R.id.labeled)
    protected Group groupContainer;



    @BindView(R.id.showTitle)
    protected View scanningBackground;

    @BindView(R.id.coordinatorLayout)
    protected ChipGroup chipGroupTags;

    @BindView(R.id.controller_container)
    protected ChipGroup chipGroupPoints;

    @BindView(R.id.view_pager)
    protected ImageView timerImage;

    @BindView(R.id.webview)
    protected TextView timerText;


    /**
     * Passed to the presenter by createPresenter. withPosition and withCouponId both reset it to
     * false, so setNeedsRefresh only takes effect when it is called after them.
     */
    private boolean needsRefresh;
    /**
     * Appended to couponId in onCreateView to form transition names. A null position is
     * concatenated as the text null.
     */
    private Integer position;
    private ListType listItem;

    /**
     * Set both by withCoupon and by showStamp, which overwrites it with the code it receives.
     */
    String couponCode;
    /**
     * At most one timer is kept: startExpirationTimer cancels the previous one before creating
     * another, and onDestroy cancels and clears it.
     */
    private Timer countdownTimer;
    /**
     * Must be set before onCreateView runs, because the transition names call couponId.toString()
     * and a null id would throw there.
     */
    private Long couponId;

    public CouponDetailsController setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
        return this;
    }

    /**
     * Stores the received code, then switches from the discover button to the user controls.
     */
    @Override
    public void showStamp(String qr) {
        this.couponCode = qr;
        showUserControls();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Wires a two-step flow on the UI thread: tapping discover opens the loading overlay, and only
     * that tap installs the groupBtn listener that asks the presenter to add a stamp. If discover
     * is not bound, nothing is wired.
     */
    @Override
    public void setCouponId(String qr) {
        getActivity().runOnUiThread(() -> {
            if (discover != null) {
                discover.setOnClickListener(v -> {
                    setLoading(true);

                    // Each discover tap replaces this listener rather than adding another, so one
                    // groupBtn tap triggers exactly one addStamp call.
                    groupBtn.setOnClickListener(view -> {
                        getPresenter().addStamp();

                    });

                });

            }
        });
        }

    /**
     * Shows the message in a custom AlertDialog, not a Toast. The dialog closes on its button or
     * on a tap anywhere on its layout.
     */
    @Override
    public void makeToast(String message) {
        final  View alertLayout = LayoutInflater.from(getActivity()).inflate(R.layout.exhibition_item, null);
        final AlertDialog alert = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialog).create();

        AppCompatButton button =  alertLayout.findViewById(R.id.horizontal);
        TextView title = alertLayout.findViewById(R.id.hybrid);
        title.setText(message);

        button.setOnClickListener(view -> alert.dismiss());

        alertLayout.setOnClickListener(view -> alert.dismiss());

        Tools.applyFont(Tools.FontWeight.bold, title, button);

        alert.setView(alertLayout);
        alert.show();
    }

    public CouponDetailsController withCoupon(String couponCode) {
        this.couponCode = couponCode;
        return this;
    }

    /**
     * Parses the expiry as yyyy-MM-dd HH:mm:ss in the default time zone and compares its calendar
     * day with today's. A parse failure is printed and leaves every view unchanged. For an expiry
     * at 18:00:00 today, the countdown starts and the expired label hides. For an expiry on any
     * other day, past or future, only the expired label is shown.
     */
    public void startExpirationTimer(String expirationDate) {
        Date targetTime = null;
        try {
            targetTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(expirationDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // currentDate is reused to hold the parsed expiry, while futureDate holds the present
        // moment.
        Calendar currentDate = Calendar.getInstance();
        if (targetTime!=null) {
            currentDate.setTimeInMillis(targetTime.getTime());
            Calendar futureDate = GregorianCalendar.getInstance();
            if (currentDate.get(Calendar.YEAR) == futureDate.get(Calendar.YEAR) &&
                    currentDate.get(Calendar.MONTH) == futureDate.get(Calendar.MONTH) &&
                    currentDate.get(Calendar.DAY_OF_YEAR) == futureDate.get(Calendar.DAY_OF_YEAR)) {

                // if the date is today
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                }
                countdownTimer = new Timer();
                // Fires at once, then every 1000 ms. A new Timer is made on each call, and the
                // previous one is cancelled first.
                countdownTimer.schedule(new CountdownTask(this), 0, 1000);

                // The timer views appear only on this branch. The other branch leaves them as they
                // were.
                timerImage.setVisibility(View.VISIBLE);
                timerText.setVisibility(View.VISIBLE);
                expired.setVisibility(View.GONE);

// Create a SimpleDateFormat object with the desired time format
                SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss ");

// Format the targetTime Date object as a String using the time format
                String timeString = timeFormat.format(targetTime);


                // The timer icon pulses between 80 and 100 percent opacity and between 90 and 100
                // percent scale, each leg lasting 1000 ms and reversing without end.
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(timerImage, View.ALPHA, 0.8f, 1f);
                alphaAnimator.setDuration(1000);
                alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                alphaAnimator.setRepeatMode(ObjectAnimator.REVERSE);

                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(timerImage, "scaleX", 0.9f, 1.0f);
                scaleXAnimator.setDuration(1000);
                scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                scaleXAnimator.setRepeatMode(ObjectAnimator.REVERSE);

                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(timerImage, "scaleY", 0.9f, 1.0f);
                scaleYAnimator.setDuration(1000);
                scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                scaleYAnimator.setRepeatMode(ObjectAnimator.REVERSE);


                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
                animatorSet.start();
            }
            else{
                // The expiry falls on a different day, so the label is shown and no new countdown
                // is started.
                expired.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * The cast requires the host to be MainActivity. The enter transition is postponed before text
     * sizes and fonts are applied.
     */
    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);

        ((MainActivity) getActivity()).supportPostponeEnterTransition();

        Tools.scaleTextSize(getContext(), 1.4f, title);
        Tools.scaleTextSize(getContext(), 1.1f, description, timerText);
        Tools.scaleTextSize(getContext(), 2.6f, discount);
        Tools.scaleTextSize(getContext(), 1.7f, discoverCode, eanText);
        Tools.scaleTextSize(getContext(), 0.85f, expired);
        Tools.applyFont(Tools.FontWeight.bold, discount, title, eanText, discoverCode, eanText, discover, groupBtn);
        Tools.scaleTextSize(getContext(), 1.2f, orderTitle);
        Tools.applyFont(Tools.FontWeight.light, description, expired);
        Tools.applyFont(Tools.FontWeight.regular, orderTitle, groupDesc, groupEdit);
        // groupEdit receives the regular weight in the previous call and bold here, so it ends
        // bold because the last call wins.
        Tools.applyFont(Tools.FontWeight.bold, groupEdit, timerText);

    }

    /**
     * Binds the inflated layout, then builds three shared-element transition names from string
     * resources formatted with couponId followed by position. For example, couponId 42 with
     * position 3 gives the argument 423.
     */
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater,
                                @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_event, container, false);
        ButterKnife.bind(this, view);

        String imageTransitionName = getActivity().getResources()
                .getString(R.string.common_signin_button_text, couponId.toString() + position);
        ViewCompat.setTransitionName(image, imageTransitionName);

        String titleTransitionName = getActivity().getResources()
                .getString(R.string. common_signin_button_text_long, couponId.toString() + position );
        ViewCompat.setTransitionName(title, titleTransitionName);

        String discountTransitionName = getActivity().getResources()
                .getString(R.string.common_open_on_phone, couponId.toString() + position );
        ViewCompat.setTransitionName(discount, discountTransitionName);
        return view;
    }

    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer's background thread so CountdownTask no longer fires once the controller
        // is destroyed.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    /**
     * Forwards an AddStampEvent received from EventBus to the presenter, making the same call the
     * groupBtn listener makes.
     */
    @Subscribe
    public void onEvent(AddStampEvent event) {
        getPresenter().addStamp();
    }

    /**
     * Runs when no earlier state exists: posts three EventMessage codes, starts both shimmer
     * placeholders, then asks the presenter to load the coupon. setImage and setCode stop the
     * shimmers.
     */
    @Override
    public void onNewViewStateInstance() {
        EventBus.getDefault().post(new EventMessage(5));
        EventBus.getDefault().post(new EventMessage(14));
        EventBus.getDefault().post(new EventMessage(13));

        shimmerText.startShimmerAnimation();
        shimmerMain.startShimmerAnimation();

                getPresenter().fetchCoupon();



    }

    /**
     * Only when fromViewState is false does this repeat the bus messages, drop expired session
     * entries and feed the coupon saved by setCoupon back to the presenter for display. When it is
     * true, nothing runs.
     */
    @Override
    public void onViewStateInstanceRestored(boolean fromViewState) {
        if (!fromViewState) {
            EventBus.getDefault().post(new EventMessage(5));
            EventBus.getDefault().post(new EventMessage(14));
            EventBus.getDefault().post(new EventMessage(13));
            SessionManager.getInstance(getContext()).removeExpiredEntries();


            getPresenter().setCoupon(getViewState().getCoupon());

            getPresenter().showCoupon();

        }
    }

   /**
    * Disables discover and fades it out over 200 ms. Through BarcodeRevealListener it then chains
    * a 300 ms fade-in, whose end is handled by ContainerVisibilityListener.
    */
   @Override
    public void showUserControls() {
        getActivity().runOnUiThread(() -> {

            if ( discover!= null) {
                // Replaces the listener set in setCouponId with one that does nothing, so a
                // further tap no longer opens the loading overlay.
                discover.setOnClickListener(v -> {

                    return;
                });
            }

                        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
                        fadeOut.setDuration(200);

                        AlphaAnimation entry = new AlphaAnimation(0f, 1.0f);
                        entry.setDuration(300);

                        entry.setAnimationListener(new ContainerVisibilityListener(this));
                        fadeOut.setAnimationListener(
                                new BarcodeRevealListener(this, entry));
                        discover.startAnimation(fadeOut);
                    });


    }

    /**
     * A discountStart of 0 shows only discoutEnd, enlarged by 1.9. Otherwise the part of
     * discountStart before its first dot is prefixed: for discountStart 15.50 and discoutEnd % the
     * text becomes 15 %, and a value without a dot, such as 20, is used whole.
     */
    @Override
    public void setDiscount(String discoutEnd, String discountStart) {
        if (discountStart.equals("0")) {

            Tools.scaleTextSize(getContext(), 1.9f, discount);
            discount.setText(discoutEnd);
        }
        else {
            discount.setText(discountStart.split("\\.", 2)[0] + " " + discoutEnd);

        }
    }


    /**
     * On the UI thread, runs the expiry check first, then sets the expired label to a resource
     * string, a space and the raw date text.
     */
    @Override
    public void setExpirationDate(String expirationDate) {
        getActivity().runOnUiThread(() -> {

                    startExpirationTimer(expirationDate);
                    if ( expired!= null) {
                        expired.setText(getContext().getString(R.string.coupon_group_btn_text) + " " + expirationDate);

                    }

                });
    }

    /**
     * Stops the main shimmer and postpones the enter transition again before Glide loads the url
     * with ImageLoadListener attached. Glide gets the application context, so the request follows
     * the application's lifecycle rather than this screen's.
     */
    @Override
    public void setImage(String url) {
            getActivity().runOnUiThread(() -> {
                if (image != null) {
                    shimmerMain.stopShimmerAnimation();
                    ((MainActivity) getActivity()).supportPostponeEnterTransition();
                    Glide.with(getApplicationContext()).load(url).listener(new ImageLoadListener(this)).into(image);
                }
            });

        }



    @Override
    public void resetViews() {

    }

    /**
     * On a Marker event, passes a factor of 1 to scaleTextSize for six of the text views.
     */
    @Subscribe
    public void onEvent(Marker event) {
        Tools.scaleTextSize(getContext(), 1f, title, discount, expired, description, eanText, discoverCode);

    }

    /**
     * Guarded by title as a check that the views are bound. Writes the points with a resource
     * suffix into groupEdit, for example 120 followed by a space and the suffix. It then replaces
     * whatever chip chipGroupPoints held with a single TagChip of the same text.
     */
    @Override
    public void setPoints(Integer points) {
        ((MainActivity) getActivity()).runOnUiThread(() -> {
            if ( title!= null) {

                    groupEdit.setText(points.toString()+" " + getActivity().getString(R.string.share_app_text));
                    chipGroupPoints.removeAllViews();

                    TagChip view = new TagChip(getActivity(), points.toString()+" " + getActivity().getString(R.string.share_app_text), true);
                    view.setId(View.generateViewId());

                    chipGroupPoints.addView(view);

                    // getLayoutParams is read only after addView, because adding the chip to the
                    // group is what gives it layout params to change.
                    ViewGroup.LayoutParams layoutParams1 = view.getLayoutParams();
                    layoutParams1.height = (int) getActivity().getResources().getDimension(R.dimen.notification_chip_padding_big) ;
                    view.setLayoutParams(layoutParams1);
                    view.invalidate();
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.logo_w_h));
                    view.setMaxWidth(1000);
                    view.requestLayout();
                    view.bringToFront();
                    // Points are brought to the front last, so chipGroupPoints ends above
                    // chipGroupTags.
                    chipGroupTags.bringToFront();
                    chipGroupPoints.bringToFront();


            }
        });
    }

    /**
     * Rebuilds chipGroupTags with one TagChip per tag, in list order, sized like the points chip.
     * An empty list leaves the group empty. chipGroupPoints is again raised last, so it stays
     * above the tags.
     */
    @Override
    public void setTags(List<CouponTag> tags) {
        ((MainActivity) getActivity()).runOnUiThread(() -> {
            if ( title!= null) {

                    chipGroupTags.removeAllViews();

                    for (CouponTag tag : tags
                    ) {
                        CheckBox view = new TagChip(getActivity(), tag, true);
                        chipGroupTags.addView(view);

                        ViewGroup.LayoutParams layoutParams1 = view.getLayoutParams();
                        layoutParams1.height = (int) getActivity().getResources().getDimension(R.dimen.notification_chip_padding_big) ;
                        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.logo_w_h));
                        view.setLayoutParams(layoutParams1);
                        view.invalidate();
                        view.requestLayout();
                        view.bringToFront();

                    }
                    chipGroupTags.bringToFront();
                    chipGroupPoints.bringToFront();


            }
        });
    }

    /**
     * Like setDiscount, writes directly on the calling thread without runOnUiThread.
     */
    @Override
    public void setTitle(String s) {
        if (title != null) {
            title.setText(s);
        }
    }

    /**
     * true shows the groupContainer views and lets a tap on scanningBackground call back with
     * false. false removes that listener and hides the views. The Group's visibility applies to
     * every view it references.
     */
    @Override
    public void setLoading(boolean pendingSuggestsions) {
        if (pendingSuggestsions) {
            scanningBackground.setOnClickListener(view1 -> {
                setLoading(false);
            });
            groupContainer.setOnClickListener(null);
            groupContainer.setVisibility(View.VISIBLE);
            }
        else {
            scanningBackground.setOnClickListener(null);
            groupContainer.setVisibility(View.GONE);
        }
    }


    /**
     * Does nothing once the presenter reports the coupon as stamped. Otherwise it slides discover
     * up over 550 ms and makes it visible.
     */
    @Override
    public void showStaffControls() {
        if (!getPresenter().isStamped()) {

            getActivity().runOnUiThread(() -> {
                Animation slideUp = AnimationUtils.loadAnimation(getContext(), R.anim.alide_from_bottom);
                slideUp.setDuration(550);
                discover.startAnimation(slideUp);
                discover.setVisibility(View.VISIBLE);
            });
        }
    }

    /**
     * Stops the text shimmer and renders s as HTML into description, skipping both when
     * description is not bound.
     */
    @Override
    public void setCode(String s) {
        getActivity().runOnUiThread(() -> {
            if ( description!= null) {
                    shimmerText.stopShimmerAnimation();


                    description.setText(Html.fromHtml(s));


            }
        });
    }

    /**
     * Read by createPresenter, so it must be set before the presenter exists.
     */
    public CouponDetailsController withListItem(ListType listItem) {
        this.listItem = listItem;
        return this;
    }

    /**
     * Also resets needsRefresh to false.
     */
    public CouponDetailsController withPosition(Integer position) {
        this.position = position;
        this.needsRefresh = false;
        return this;
    }


    /**
     * Mosby calls this to build the presenter. The values of couponId, needsRefresh and listItem
     * at that moment are the ones passed in.
     */
    @Override
    public CouponDetailsPresenter createPresenter() {
        return new CouponDetailsPresenter(couponId, needsRefresh,
                ApiClient.create(ApiService.class),
                listItem);
    }

    /**
     * Starts empty. setCoupon fills it with the coupon that a later restore reads.
     */
    @Override
    public CouponViewState createViewState() {
        return new CouponViewState();
    }

    /**
     * Like withPosition, this clears needsRefresh.
     */
    public CouponDetailsController withCouponId(Long couponId) {
        this.couponId = couponId;
        this.needsRefresh = false;
        return this;
    }

    /**
     * Stores the coupon in the view state so onViewStateInstanceRestored can return it to the
     * presenter.
     */
    @Override
    public void setCoupon(Coupon coupon) {
        getViewState().setCoupon(coupon);
    }
}
