/*
 * Fills and animates one coupon row in a list. The constructor binds the child views, styles their
 * fonts and registers the holder on the EventBus only while the row is attached to a window. init
 * stores the row's position and id and hides the timer views; setTimer shows them again only when
 * the coupon expires on the current calendar day. Each TimerEvent then re-reads this coupon's
 * expiration string from the presenter's list at the stored position, writes the time left into
 * timerText and posts a TimerEndEvent once that time reaches zero. Clicks open a details screen
 * through MainActivity, so every context used for casts must be that activity.
 */
package pl.belrador.app.controllers.category_coupons.list.recyclerview.coupon;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.chip.ChipGroup;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.controller.ScreenConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.tags2.TagChip;
import pl.belrador.app.controllers.category_coupons.details.CouponDetailsController;
import pl.belrador.app.controllers.category_coupons.list.CategoriesPresenter;
import pl.belrador.app.controllers.category_coupons.list.event.TimerEndEvent;
import pl.belrador.app.controllers.category_coupons.list.event.TimerEvent;
import pl.belrador.app.controllers.category_coupons.list.model.CouponType;
import pl.belrador.app.controllers.category_coupons.list.model.TagShort;
import pl.belrador.app.controllers.category_coupons.list.recyclerview.basic.BasicHolder;
import pl.belrador.app.utils.UiStyles;

/**
 * Row holder for one coupon in the category list. Each instance registers itself on the default
 * EventBus while its row is attached, so it receives every TimerEvent for as long as it is shown.
 */
public class CouponHolder extends BasicHolder implements CouponRowView {

    private static final SimpleDateFormat FORMATTER =
            new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

    @BindView(R.id.coupon_container)
    protected LinearLayout container;

    @BindView(R.id.coupon_color_container)
    protected LinearLayout containerColor;

    @BindView(R.id.coupon_text_discount_text)
    protected TextView discount;

    @BindView(R.id.coupon_text_discount)
    protected LinearLayout discountContainer;

    @BindView(R.id.coupon_text_title)
    protected TextView title;

    @BindView(R.id.coupon_text_expired)
    protected TextView expired;

    @BindView(R.id.coupon_image_view)
    protected ImageView image;

    @BindView(R.id.coupon_divider)
    protected View divider;

    @BindView(R.id.chips_group_tags)
    protected ChipGroup chipGroupTags;

    @BindView(R.id.chips_group_points)
    protected ChipGroup chipGroupPoints;

    @BindView(R.id.timer_coupon_imageview)
    protected ImageView timerImage;

    @BindView(R.id.timer_coupon_text)
    protected TextView timerText;

    /**
     * Context given to the constructor; it builds chips, resolves resources and loads images.
     * onEvent casts it to MainActivity to reach the UI thread.
     */
    private Context context;

    /**
     * Boxed and null until init runs. animateEntry and onEvent unbox position, so calling either
     * before init throws a NullPointerException.
     */
    private Integer position;
    private Integer id;

    /**
     * Supplies the coupon list read in onEvent, plus the type, the state saving and the coupon
     * check used when the row is clicked.
     */
    private CategoriesPresenter presenter;
    /**
     * Hold the pulse started by animateTimer so noTimer can stop it. Both stay null until
     * animateTimer runs.
     */
    private AnimatorSet set;
    private ObjectAnimator animator;

    public CouponHolder(View itemView, Context context, CategoriesPresenter presenter) {
        super(itemView);

        // Fills every @BindView field from itemView. It must come before the styling calls below,
        // which read title, discount, timerText and expired.
        ButterKnife.bind(this, itemView);

        this.context = context;
        this.presenter = presenter;

        // While the row is attached to a window, onEvent runs for every posted TimerEvent. It reads
        // position, so init must have been called before the first event arrives.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(final View v) {
                EventBus.getDefault().register(CouponHolder.this);
            }

            @Override
            public void onViewDetachedFromWindow(final View v) {
                EventBus.getDefault().unregister(CouponHolder.this);
            }
        });

        // Factors passed to UiStyles are 1.0 for the title and the timer, 2.0 for the discount and
        // 0.85 for the expiry line. setDiscount later applies 1.8 to the discount when the amount
        // is "0".
        UiStyles.setScaledTextSize(itemView.getContext(), 1.0f, new TextView[]{title});
        UiStyles.setScaledTextSize(itemView.getContext(), 1.0f, new TextView[]{timerText});
        UiStyles.setScaledTextSize(itemView.getContext(), 2.0f, new TextView[]{discount});
        UiStyles.setScaledTextSize(itemView.getContext(), 0.85f, new TextView[]{expired});
        UiStyles.applyFont(UiStyles.FontWeight.bold, title, discount, timerText);
        UiStyles.applyFont(UiStyles.FontWeight.light, expired);

        image.getHeight();
    }

    @Override
    public void animateEntry() {
        // Only positions 0 to 3 animate. For these, position % 9 equals position, so the fade
        // takes 600, 800, 1000 or 1200 ms, while the scale from 0.8 always takes 600 ms.
        if (position < 4) {
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(container, View.ALPHA, 0f, 1.0f);
            alphaAnimator.setDuration(600 + 200 * (this.position % 9));
            ObjectAnimator scaleXAnimator =
                    ObjectAnimator.ofFloat(container, "scaleX", 0.8f, 1.0f);
            scaleXAnimator.setDuration(600);
            ObjectAnimator scaleYAnimator =
                    ObjectAnimator.ofFloat(container, "scaleY", 0.8f, 1.0f);
            scaleYAnimator.setDuration(600);
            AnimatorSet scaleSet = new AnimatorSet();
            scaleSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
            scaleSet.start();
        }
    }

    @Override
    public void animateTimer() {
        // Fades the whole row between 0.4 and full opacity, one second each way, reversing forever
        // until noTimer ends it.
        animator = ObjectAnimator.ofFloat(container, View.ALPHA, 0.4f, 1.0f);
        animator.setDuration(1000);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        set = new AnimatorSet();
        set.playTogether(animator);
        set.start();
    }

    @Override
    public void changeView() {
        // The colour strip and the discount text take the alternative colour. The discount's
        // background, the expiry, the title and the divider take the primary colour, so the
        // discount text and its background use different roles.
        containerColor.setBackgroundColor(
            UiStyles.getColor(itemView.getContext(), UiStyles.ColorRole.alternativeColor));
        discount.setTextColor(
            UiStyles.getColor(itemView.getContext(), UiStyles.ColorRole.alternativeColor));
        discountContainer.setBackgroundColor(
            UiStyles.getColor(itemView.getContext(), UiStyles.ColorRole.primaryColor));
        expired.setTextColor(
            UiStyles.getColor(itemView.getContext(), UiStyles.ColorRole.primaryColor));
        title.setTextColor(UiStyles.getColor(itemView.getContext(), UiStyles.ColorRole.primaryColor));
        divider.setBackgroundColor(
            UiStyles.getColor(itemView.getContext(), UiStyles.ColorRole.primaryColor));
    }

    @Override
    public void clearAnimation() {
        container.clearAnimation();
    }

    @Override
    public void init(int position, int id) {
        // Hiding the timer views here resets a reused row. Only setTimer makes them visible again.
        this.position = position;
        this.id = id;

        timerImage.setVisibility(View.GONE);
        timerText.setVisibility(View.GONE);
    }

    @Override
    public void noTimer(Context context) {
        // Does nothing unless animateTimer has run. Otherwise it posts to the UI thread through
        // MainActivity, stops both animators with their listeners removed, then clears any view
        // animation on the row and the colour strip and asks both to redraw and re-lay out.
        if (set != null) {
            ((MainActivity) context).runOnUiThread(() -> {
                set.removeAllListeners();
                set.end();
                set.cancel();
                animator.end();
                animator.cancel();

                container.clearAnimation();
                container.invalidate();
                container.requestLayout();
                container.clearAnimation();

                containerColor.clearAnimation();
                containerColor.invalidate();
                containerColor.requestLayout();
                containerColor.clearAnimation();
            });
        }
    }

    @Subscribe
    public void onEvent(TimerEvent event) {
        Date date = null;

        try {
            // The string is parsed in the device's default time zone. If parsing fails, date stays
            // null and the event changes nothing.
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(
                presenter.getCouponsShortList().get(position).getExpirationDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        final Calendar dueDate = GregorianCalendar.getInstance();
        if (date != null) {
            dueDate.setTimeInMillis(date.getTime());

            Calendar currentTime = GregorianCalendar.getInstance();
            Calendar remains = GregorianCalendar.getInstance();
            // remains stores a duration as if it were an instant. For example, 90 minutes left
            // gives an instant 5,400,000 ms after the epoch, and formatting it in UTC shows the
            // hours and minutes left.
            remains.setTimeInMillis(dueDate.getTimeInMillis() - currentTime.getTimeInMillis());

            ((MainActivity) context).runOnUiThread(() -> {
                // The countdown is only shown for coupons expiring today
                if (dueDate.get(Calendar.YEAR) == currentTime.get(Calendar.YEAR)
                    && dueDate.get(Calendar.MONTH) == currentTime.get(Calendar.MONTH)
                    && dueDate.get(Calendar.DAY_OF_YEAR) == currentTime.get(Calendar.DAY_OF_YEAR)) {

                    // When the remainder is zero or negative, a TimerEndEvent with this row's
                    // position and id is posted on each TimerEvent that gets here. The text below
                    // is still updated afterwards.
                    if (remains.getTimeInMillis() <= 0) {
                        EventBus.getDefault()
                                .post(new TimerEndEvent(position, id));
                    }
                    // The formatter uses UTC, so the epoch-based instant shows the remaining
                    // time without any shift from the device's time zone.
                    SimpleDateFormat remainingFormat = new SimpleDateFormat("HH:mm:ss ");
                    remainingFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    // For example, 3,725,000 ms left formats as "01:02:05 ", with a trailing
                    // space. The same-day check keeps the remainder under 24 hours, so HH does not
                    // wrap.
                    String remainingText = remainingFormat.format(remains.getTime());
                    timerText.setText(remainingText);
                }
            });
        }
    }

    @Override
    public void setDiscount(String currency, String discountAmount) {
        // discountAmount must not be null, because equals is called on it. An amount of "0" shows
        // only the currency at a 1.8 scale. Otherwise everything from the first dot on is dropped,
        // so "15.50" with "EUR" shows "15 EUR".
        if (discount != null) {
            if (discountAmount.equals("0")) {
                UiStyles.setScaledTextSize(itemView.getContext(), 1.8f, new TextView[]{discount});
                discount.setText(currency);
            } else {
                discount.setText(discountAmount.split("\\.", 2)[0] + " " + currency);
            }
        }
    }

    @Override
    public void setExpirationDate(String expirationDate) {
        if (expired != null) {
            // The expiration text is appended after the label and a space exactly as given, with
            // no parsing.
            expired.setText(container.getContext().getString(R.string.coupons_expire) + " " +
                expirationDate);
        }
    }

    @Override
    public void setImage(String url) {
        if (image != null) {
            // Glide is given the application context, so the load follows the application's
            // lifecycle rather than the activity's. The chip groups are then raised in their
            // parent's drawing order, points last, so they draw over the image.
            Glide.with(context
                .getApplicationContext())
                .load(url)
                .into(image);
            chipGroupTags.bringToFront();
            chipGroupPoints.bringToFront();
        }
    }

    @Override
    public void setPoints(Integer points) {
        if (title != null) {
            // Clearing first keeps exactly one points chip. For example, 50 gives "50 " followed
            // by the label string. points must not be null.
            chipGroupPoints.removeAllViews();
            CheckBox chip = new TagChip(this.context,
                points.toString() + " " + context.getString(R.string.tag_chip_points), true);
            chipGroupPoints.addView(chip);

            // The chip's layout params are read only after addView, which gives the child default
            // params if it had none. The height is then overridden with the chip dimension.
            ViewGroup.LayoutParams params = chip.getLayoutParams();
            params.height =
                    (int) context.getResources().getDimension(R.dimen.notification_chip_height);
            chip.setLayoutParams(params);
            chip.invalidate();
            chip.requestLayout();
            chip.bringToFront();

            chipGroupTags.bringToFront();
            chipGroupPoints.bringToFront();

        }
    }

    @Override
    public void setSharedTransitions(String couponId) {
        // Each name is formatted from couponId, so rows get distinct names. A shared-element
        // transition pairs views by these names.
        String imageTransitionName =
                context.getResources().getString(R.string.coupon_transition_image, couponId);
        String titleTransitionName =
                context.getResources().getString(R.string.coupon_transition_title, couponId);
        String discountTransitionName =
                context.getResources().getString(R.string.coupon_transition_discount, couponId);

        ViewCompat.setTransitionName(image, imageTransitionName);
        ViewCompat.setTransitionName(title, titleTransitionName);
        ViewCompat.setTransitionName(discount, discountTransitionName);
    }

    @Override
    public void setTags(List<TagShort> tags) {
        if (title != null) {
            // Rebuilds one chip per tag, in list order, each with the same fixed height as the
            // points chip. An empty list leaves the group empty.
            chipGroupTags.removeAllViews();
            for (TagShort tagShort : tags) {
                CheckBox chip = new TagChip(this.context, tagShort, true);
                chipGroupTags.addView(chip);

                ViewGroup.LayoutParams params = chip.getLayoutParams();
                params.height =
                    (int) context.getResources().getDimension(R.dimen.notification_chip_height);
                chip.setLayoutParams(params);
                chip.invalidate();
                chip.requestLayout();
                chip.bringToFront();
            }
            chipGroupTags.bringToFront();
            chipGroupPoints.bringToFront();
        }
    }

    @Override
    public void setTimer(String time) {
        Date date = null;
        try {
            // A parse failure leaves date null and changes no visibility, so whatever init set
            // stays in place.
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        final Calendar dueDate = Calendar.getInstance();
        if (date != null) {
            dueDate.setTimeInMillis(date.getTime());

            Calendar currentTime = GregorianCalendar.getInstance();
            // Year and day of year together decide whether the due date falls on the current day
            // in the device's zone.
            if (dueDate.get(Calendar.YEAR) == currentTime.get(Calendar.YEAR)
                && dueDate.get(Calendar.MONTH) == currentTime.get(Calendar.MONTH)
                && dueDate.get(Calendar.DAY_OF_YEAR) == currentTime.get(Calendar.DAY_OF_YEAR)) {
                // On the due day the countdown replaces the expiry line. onEvent fills the
                // countdown text from then on.
                timerImage.setVisibility(View.VISIBLE);
                timerText.setVisibility(View.VISIBLE);
                expired.setVisibility(View.GONE);

                new SimpleDateFormat("hh:mm:ss ").format(date);

                // The timer icon pulses endlessly: opacity from 0.8 to 1.0 and scale from 0.9 to
                // 1.0, one second each way.
                ObjectAnimator fadeOutAndInAnim = ObjectAnimator.ofFloat(timerImage, View.ALPHA,
                        0.8f, 1.0f);
                fadeOutAndInAnim.setDuration(1000);
                fadeOutAndInAnim.setRepeatCount(ObjectAnimator.INFINITE);
                fadeOutAndInAnim.setRepeatMode(ObjectAnimator.REVERSE);
                ObjectAnimator scaleXAnimator =
                        ObjectAnimator.ofFloat(timerImage, "scaleX", 0.9f, 1.0f);
                scaleXAnimator.setDuration(1000);
                scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                scaleXAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                ObjectAnimator scaleYAnimator =
                        ObjectAnimator.ofFloat(timerImage, "scaleY", 0.9f, 1.0f);
                scaleYAnimator.setDuration(1000);
                scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                scaleYAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(fadeOutAndInAnim, scaleXAnimator, scaleYAnimator);
                set.start();
            } else {
                // On any other day the expiry line is shown, and the timer views stay hidden from
                // init.
                expired.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setTitle(String titleText) {
        if (title != null) {
            title.setText(titleText);
        }
    }

    @Override
    public void setupListeners(Long id, Context context, List<String> tag, String giftCode) {
        // The presenter's recycler state is saved before navigating. Both branches open the same
        // details screen; only USER coupons also pass giftCode. tag must hold at least one element
        // because tag.get(0) is read. id is narrowed to int for checkCoupon. position is read at
        // click time, not when the listener was set.
        container.setOnClickListener(v -> {
            presenter.saveRecycler();
            if (presenter.getType() == CouponType.USER){
                ((MainActivity) context).openScreen(
                    new ScreenConfig(new CouponDetailsController()
                        .setCouponId(id)
                        .setPosition(position)
                        .setNeedsReload(presenter.checkCoupon(new Integer(id.intValue()), context))
                        .setCode(giftCode)
                        .setType(presenter.getType()),
                        tag.get(0), true, false, true, tag, 2));
            }else {
                ((MainActivity) context).openScreen(
                    new ScreenConfig(new CouponDetailsController()
                        .setCouponId(id)
                        .setPosition(position)
                        .setNeedsReload(presenter.checkCoupon(new Integer(id.intValue()), context))
                        .setType(presenter.getType()),
                        tag.get(0), true, false, true, tag, 2));
            }
        });
    }

    @Override
    public void startAnimation(AlphaAnimation alphaAnimation) {
        // The given AlphaAnimation is not used; the row runs animateEntry's own animators instead.
        animateEntry();
    }
}
