/*
 * Lists what a coupon row exposes to fill its content, show or stop its timer, name its shared
 * elements and handle clicks, on top of the animated-row calls.
 */
package pl.galvafen.app.controllers.category_coupons.list.recyclerview.coupon;

import android.content.Context;

import java.util.List;

import pl.galvafen.app.controllers.category_coupons.list.model.CouponTag;
import pl.galvafen.app.controllers.category_coupons.list.adapter.holder.AnimatedHolder;

public interface CouponItem extends AnimatedHolder {
	
	void animateTimer();
	
	/**
	 * CouponHolder casts this context to MainActivity to stop the pulse on the UI thread.
	 */
	void noTimer(Context context);
	
	void setDiscount(String discountValue, String discountText);
	
	void setExpirationDate(String expirationDate);
	
	void setImage(String url);
	
	void setPoints(Integer currentPoints);
	
	void setSharedTransitions(String couponId);
	
	void setTags(List<CouponTag> tags);
	
	void setTimer(String timerDate);
	
	void setTitle(String title);
	
	void setupListeners(Long couponId, Context context, List<String> couponTags, String couponLink);
	
}
