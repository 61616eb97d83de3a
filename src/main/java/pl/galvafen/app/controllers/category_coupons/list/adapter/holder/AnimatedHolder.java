/*
 * Contract for list rows that take their position and the total row count, start an entry
 * animation and clear it.
 */
package pl.galvafen.app.controllers.category_coupons.list.adapter.holder;

import android.view.animation.AlphaAnimation;

public interface AnimatedHolder {
	
	void clearAnimation();
	
	void init(int position, int total);
	
	void startAnimation(AlphaAnimation alphaAnimation);
	
}
