/*
 * Fills one coupon row from values the presenter passes in and runs the row's animations. The
 * presenter is expected to call init first, which stores the row's position and the list total and
 * hides the timer views. The setters then fill text, chips, image and transition names. Position
 * is shared by the entry animation, the event-driven countdown and the click handler, which opens
 * the details screen for that coupon. There are two separate animator paths: animateTimer pulses
 * the row and noTimer stops it, while setTimer pulses only the timer icon.
 */
package pl.galvafen.app.controllers.category_coupons.list.recyclerview.coupon;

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

import b.h.i.u;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.chip.ChipGroup;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.category_coupons.details.CouponDetailsController;
import pl.galvafen.app.controllers.category_coupons.list.util.IntPair;
import pl.galvafen.app.controllers.category_coupons.list.util.ItemView;
import pl.galvafen.app.controllers.category_coupons.list.model.Coupon;
import pl.galvafen.app.controllers.category_coupons.list.model.CouponTag;
import pl.galvafen.app.controllers.category_coupons.list.model.ListType;
import pl.galvafen.app.controllers.category_coupons.list.adapter.holder.CouponViewHolder;
import pl.galvafen.app.controllers.category_coupons.list.CouponsListPresenter;
import pl.galvafen.app.controllers.chip.TagChip;
import pl.galvafen.app.utils.FontUtils;
import pl.belrador.app.R;

/**
 * Coupon row holder; registers with the EventBus while its row is shown, to refresh the same-day
 * countdown on each ItemView event.
 */
public class CouponHolder extends CouponViewHolder implements CouponItem {
	
	/**
	 * These views are assigned by ButterKnife.bind in the constructor, through
	 * CouponHolder_ViewBinding, and nulled again by its unbind.
	 */
	@BindView(R.id.design_menu_item_action_area_stub)
	protected LinearLayout container;
	
	@BindView(R.id.description)
	protected LinearLayout containerColor;
	
	@BindView(R.id.duration_image)
	protected TextView discount;
	
	@BindView(R.id.dragUp)
	protected LinearLayout discountContainer;
	
	@BindView(R.id.easeOut)
	protected TextView title;
	
	@BindView(R.id.easeIn)
	protected TextView expired;
	
	@BindView(R.id.correctAnswerContainer)
	protected ChipGroup chipGroupTags;
	
	@BindView(R.id.coordinator)
	protected ChipGroup chipGroupPoints;
	
	@BindView(R.id.visible)
	protected ImageView timerImage;
	
	@BindView(R.id.wide)
	protected TextView timerText;
	
	@BindView(R.id.dragDown)
	protected ImageView image;
	
	@BindView(R.id.disableHome)
	protected View divider;
	
	private Context context;
	
	private CouponsListPresenter presenter;
	
	/**
	 * Null until init runs; animateEntry, onEvent and the click handler unbox it, so init has to
	 * come before them.
	 */
	private Integer position;
	
	private Integer total;
	
	/**
	 * Set only by animateTimer; while it stays null, noTimer does nothing.
	 */
	private AnimatorSet timerAnimator;
	
	private ObjectAnimator alphaAnimator;
	
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
	
	public CouponHolder(View itemView, Context context, CouponsListPresenter presenter) {
		super(itemView);
		// Binding has to happen before the font calls below, which read the bound text views.
		ButterKnife.bind(this, itemView);
		
		this.context = context;
		this.presenter = presenter;
		// While the row is attached to a window, this holder gets @Subscribe events such as
		// onEvent(ItemView).
		itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View v) {
				EventBus.getDefault().c(CouponHolder.this);
			}

			@Override
			public void onViewDetachedFromWindow(View v) {
				EventBus.getDefault().d(CouponHolder.this);
			}
		});
		
		FontUtils.setTextSize(itemView.getContext(), 1.0f, new TextView[]{this.title});
		
		FontUtils.setTextSize(itemView.getContext(), 1.0f, new TextView[]{this.timerText});
		
		FontUtils.setTextSize(itemView.getContext(), 2.0f, new TextView[]{this.discount});
		
		FontUtils.setTextSize(itemView.getContext(), 0.85f, new TextView[]{this.expired});
		FontUtils.setFont(FontUtils.FontStyle.bold, this.title, this.discount, this.timerText);
		
		FontUtils.setFont(FontUtils.FontStyle.light, this.expired);
		
		image.getHeight();
	}
	
	public void animateEntry() {
		// Only rows 0 to 3 animate. Because position is below 9 here, the alpha duration is
		// position*200+600: for example, row 2 fades in over 1000 ms while scaling from 0.8 to 1
		// over 600 ms.
		if (position < 4) {
			ObjectAnimator alpha = ObjectAnimator.ofFloat(container, View.ALPHA, 0f, 1f);
			alpha.setDuration((position % 9) * 200 + 600);
			
			ObjectAnimator scaleX = ObjectAnimator.ofFloat(container, "scaleX", 0.8f, 1f);
			scaleX.setDuration(600);
			
			ObjectAnimator scaleY = ObjectAnimator.ofFloat(container, "scaleY", 0.8f, 1f);
			scaleY.setDuration(600);
			
			AnimatorSet set = new AnimatorSet();
			set.playTogether(alpha, scaleX, scaleY);
			set.start();
		}
	}
	
	@Override
	public void animateTimer() {
		// The row's alpha swings between 0.4 and 1, 1000 ms each way, with no end. Both animators
		// stay in fields so noTimer can stop them.
		alphaAnimator = ObjectAnimator.ofFloat(container, View.ALPHA,
				0.4f, 1f);
		alphaAnimator.setDuration(1000);
		alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
		alphaAnimator.setRepeatMode(ObjectAnimator.REVERSE);
		
		timerAnimator = new AnimatorSet();
		timerAnimator.playTogether(
				alphaAnimator
		);
		timerAnimator.start();
	}
	
	@Override
	public void clearAnimation() {
		// This clears a view Animation on the container, not the ObjectAnimators started by this
		// class.
		container.clearAnimation();
	}
	
	@Override
	public void init(int position, int total) {
		this.position = position;
		this.total = total;
		
		// Hiding the timer views here resets a recycled row; setTimer shows them again only for a
		// coupon due today.
		timerImage.setVisibility(View.GONE);
		timerText.setVisibility(View.GONE);
	}
	
	@Override
	public void noTimer(Context context) {
		if (timerAnimator != null) {
			((MainActivity) context).runOnUiThread(() -> {
				timerAnimator.removeAllListeners();
				timerAnimator.end();
				timerAnimator.cancel();
				
				alphaAnimator.end();
				alphaAnimator.cancel();
				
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
	
	// Refreshes the countdown of a coupon that expires today
	@Subscribe
	public void onEvent(ItemView updateEvent) {
		// Looks up this row's coupon by the stored position and parses its expiration in the
		// default time zone. If parsing fails, expirationDate stays null and the event changes
		// nothing.
		Date expirationDate = null;
		try {
			SimpleDateFormat dateFormatDefault = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String expirationDateString = ((Coupon) presenter.getCouponsShortList().get(position)).getExpirationDate();
			expirationDate = dateFormatDefault.parse(expirationDateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		Calendar coupon = GregorianCalendar.getInstance();
		if (expirationDate != null) {
			coupon.setTimeInMillis(expirationDate.getTime());
			Calendar today = GregorianCalendar.getInstance();
			
			Calendar countUp = GregorianCalendar.getInstance();
			// countUp holds the remaining milliseconds as if they were a time. For example, expiry
			// 18:30:00 and now 16:00:00 give 9,000,000 ms, shown as "02:30:00 ".
			countUp.setTimeInMillis(coupon.getTimeInMillis() - today.getTimeInMillis());
			
			((MainActivity) context).runOnUiThread(() -> {
				// The countdown text only updates while the expiry falls on today's date.
				if (coupon.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
						coupon.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
						coupon.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
					// Once the remaining time is zero or less, an IntPair of this row's position
					// and total is passed to the default EventBus's a. This repeats on every later
					// event of the same day, and a value of -1000 ms would be shown as "23:59:59
					// ".
					if (countUp.getTimeInMillis() <= 0) {
						EventBus.getDefault().a(new IntPair(position, total));
					}
					
					// The remaining time is formatted in UTC so no timezone offset is added.
					SimpleDateFormat timerdate = new SimpleDateFormat("HH:mm:ss ");
					timerdate.setTimeZone(TimeZone.getTimeZone("UTC"));
					String timerText = timerdate.format(countUp.getTime());
					
					this.timerText.setText(timerText);
				}
			});
		}
	}
	
	@Override
	public void setDiscount(String discountValue, String discountText) {
		if (discount != null) {
			// A discountText of exactly "0" shows discountValue alone at a 1.8 size. Otherwise the
			// part before the first dot comes first: "15.00" and "%" give "15 %", and text with no
			// dot is kept whole.
			if (discountText.equals("0")) {
				FontUtils.setTextSize(itemView.getContext(), 1.8f, new TextView[]{this.discount});
				discount.setText(discountValue);
			} else {
				discount.setText(discountText.split("\\.", 2)[0] + " " + discountValue);
			}
		}
	}
	
	@Override
	public void setExpirationDate(String expirationDate) {
		if (expired != null) {
			// The expiration date is shown after a string resource and a space.
			expired.setText(container.getContext().getString(R.string.coupon_group_btn_text) + " " + expirationDate);
		}
	}
	
	@Override
	public void setImage(String imageUrl) {
		if (image != null) {
			c.a.a.e_2.b(context.getApplicationContext()).a(imageUrl).a(image);
			
			// Raising both chip groups keeps them drawn over the image within their parent.
			chipGroupTags.bringToFront();
			chipGroupPoints.bringToFront();
		}
	}
	
	@Override
	public void setPoints(Integer currentPoints) {
		if (title != null) {
			// Old chips are removed so a recycled row holds one points chip. The height is set
			// after addView, since layout params are assigned when the view joins the group.
			chipGroupPoints.removeAllViews();
			
			CheckBox checkBoxPoints = new TagChip(context, currentPoints.toString() + " " + context.getString(R.string.share_app_text), true);
			checkBoxPoints.setId(View.generateViewId());
			chipGroupPoints.addView(checkBoxPoints);
			
			ViewGroup.LayoutParams params = checkBoxPoints.getLayoutParams();
			params.height = (int) context.getResources().getDimension(R.dimen.notification_chip_height_medium);
			
			checkBoxPoints.setLayoutParams(params);
			checkBoxPoints.invalidate();
			checkBoxPoints.requestLayout();
			
			checkBoxPoints.bringToFront();
			chipGroupTags.bringToFront();
			chipGroupPoints.bringToFront();
		}
	}
	
	@Override
	public void setSharedTransitions(String couponId) {
		// Each name is a string resource formatted with the coupon id, so rows for different
		// coupons get different names.
		String sharedImageId = context.getResources().getString(R.string.common_signin_button_text, couponId);
		String sharedTitleId = context.getResources().getString(R.string.common_signin_button_text_long, couponId);
		String sharedDiscountId = context.getResources().getString(R.string.common_open_on_phone, couponId);
		u.a(image, sharedImageId);
		u.a(title, sharedTitleId);
		u.a(discount, sharedDiscountId);
	}
	
	@Override
	public void setTags(List<CouponTag> tags) {
		if (title != null) {
			// Same chip steps as setPoints, one chip per tag; an empty list leaves the group
			// empty.
			chipGroupTags.removeAllViews();
			
			for (CouponTag tag : tags) {
				CheckBox checkBoxTag = new TagChip(context, tag, true);
				checkBoxTag.setId(View.generateViewId());
				
				chipGroupTags.addView(checkBoxTag);
				
				ViewGroup.LayoutParams params = checkBoxTag.getLayoutParams();
				params.height = (int) context.getResources().getDimension(R.dimen.notification_chip_height_medium);
				
				checkBoxTag.setLayoutParams(params);
				checkBoxTag.invalidate();
				checkBoxTag.requestLayout();
				
				checkBoxTag.bringToFront();
			}
			
			chipGroupTags.bringToFront();
			chipGroupPoints.bringToFront();
		}
	}
	
	// Shows the pulsing timer only for coupons that expire today
	@Override
	public void setTimer(String timerDate) {
		Date expirationDate = null;
		try {
			// If the date cannot be parsed, no visibility changes, so the timer views keep the
			// state init gave them.
			SimpleDateFormat dateFormatDefault = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			expirationDate = dateFormatDefault.parse(timerDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		Calendar coupon = Calendar.getInstance();
		if (expirationDate != null) {
			coupon.setTimeInMillis(expirationDate.getTime());
			Calendar today = GregorianCalendar.getInstance();
			
			if (coupon.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
					coupon.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
					coupon.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
				// For a coupon due today, the timer replaces the expiration label. The icon pulses
				// alpha 0.8 to 1 and scale 0.9 to 1, 1000 ms each way, forever. This set is kept
				// in no field, so noTimer does not stop it.
				timerImage.setVisibility(View.VISIBLE);
				timerText.setVisibility(View.VISIBLE);
				expired.setVisibility(View.GONE);
				SimpleDateFormat timerdate = new SimpleDateFormat("hh:mm:ss ");
				String timerText = timerdate.format(expirationDate);
				
				ObjectAnimator alpha = ObjectAnimator.ofFloat(timerImage, View.ALPHA,
						0.8f, 1f);
				alpha.setDuration(1000);
				alpha.setRepeatCount(ObjectAnimator.INFINITE);
				alpha.setRepeatMode(ObjectAnimator.REVERSE);
				
				ObjectAnimator scaleX = ObjectAnimator.ofFloat(timerImage, "scaleX", 0.9f, 1f);
				scaleX.setDuration(1000);
				scaleX.setRepeatCount(ObjectAnimator.INFINITE);
				scaleX.setRepeatMode(ObjectAnimator.REVERSE);
				
				ObjectAnimator scaleY = ObjectAnimator.ofFloat(timerImage, "scaleY", 0.9f, 1f);
				scaleY.setDuration(1000);
				scaleY.setRepeatCount(ObjectAnimator.INFINITE);
				scaleY.setRepeatMode(ObjectAnimator.REVERSE);
				
				AnimatorSet set = new AnimatorSet();
				set.playTogether(alpha, scaleX, scaleY);
				
				set.start();
			} else {
				expired.setVisibility(View.VISIBLE);
			}
			
		}
	}
	
	@Override
	public void setTitle(String title) {
		if (this.title != null) {
			this.title.setText(title);
		}
	}
	
	@Override
	public void setupListeners(Long couponId, Context context, List<String> couponTags, String couponLink) {
		// A click first has the presenter save the list state, then opens the details controller
		// for this coupon at the current position. The first tag is taken from couponTags, so the
		// list needs at least one entry. USER lists also pass couponLink as the coupon code; other
		// list types omit it.
		container.setOnClickListener(v -> {
			presenter.saveRecycler();
			if (presenter.getType() == ListType.USER) {
				((MainActivity) context).showScreen(new i.a.a.e.a_2(
						new CouponDetailsController()
								.withCouponId(couponId)
								.withPosition(position)
								.setNeedsRefresh(presenter.checkCoupon(new Integer(couponId.intValue()), context))
								.withCouponCode(couponLink)
								.withListItem(presenter.getType()), couponTags.get(0), true, false,
						true, couponTags, 2));
			} else {
				((MainActivity) context).showScreen(new i.a.a.e.a_2(
						new CouponDetailsController()
								.withCouponId(couponId)
								.withPosition(position)
								.setNeedsRefresh(presenter.checkCoupon(new Integer(couponId.intValue()), context))
								.withListItem(presenter.getType()), couponTags.get(0), true, false,
						true, couponTags, 2));
			}
		});
	}
	
	@Override
	public void startAnimation(AlphaAnimation alphaAnimation) {
		// The passed AlphaAnimation is ignored; the entry is animated with animators instead.
		animateEntry();
	}
	
}
