/*
 * Reacts to the end of a first animation by hiding the discover view, showing the barcode text and
 * image, starting a second stored alpha animation on the coloured container, and filling the code
 * text and a CODE_128 barcode image from the controller's coupon code. It reads and writes only
 * the controller's fields, so those views and couponCode must be set before the first animation
 * ends.
 */
package pl.galvafen.app.controllers.category_coupons.details;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import pl.galvafen.app.controllers.category_coupons.details.barcode.BarcodeGenerator;

class BarcodeRevealListener implements Animation.AnimationListener {
    final CouponDetailsController controller;
    /**
     * The follow-up animation; onAnimationEnd starts this field, not the callback argument of the
     * same name.
     */
    final AlphaAnimation animation;

    BarcodeRevealListener(CouponDetailsController controller, AlphaAnimation animation) {
        this.controller = controller;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        controller.discover.setVisibility(View.GONE);

        controller.eanText.setVisibility(View.VISIBLE);
        controller.eanImage.setVisibility(View.VISIBLE);

        controller.containerColorDiscover.startAnimation(this.animation);

        controller.discoverCode.setText(controller.couponCode);
        try {
            // The requested size is 1000 by 200; if encoding throws WriterException the error is
            // swallowed and the image keeps its old content, while both texts are still set.
            controller.eanImage.setImageBitmap(BarcodeGenerator.encodeBitmap(controller.couponCode, BarcodeFormat.CODE_128, 1000, 200));
        } catch (WriterException ignored) {
        }

        controller.eanText.setText(controller.couponCode);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
