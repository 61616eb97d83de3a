/*
 * Row contract for list holders: init with position and list size, then start, clear or play an
 * entry animation.
 */
package pl.belrador.app.controllers.category_coupons.list.recyclerview.basic;

import android.view.animation.AlphaAnimation;

public interface BasicHolderRowView {
        void init(int position, int size);
        void startAnimation(AlphaAnimation animation);
        void clearAnimation();
        void animateEntry();
}
