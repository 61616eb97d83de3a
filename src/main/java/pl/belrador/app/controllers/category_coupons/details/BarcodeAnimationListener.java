/*
 * When a fade animation ends, this listener hides the controller's discover view and shows the
 * coupon code as text and as a barcode image. It then starts a second animation on the colour
 * container. It reads the controller's code and views directly, so they must be set before the
 * first animation ends.
 */
package pl.belrador.app.controllers.category_coupons.details;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import pl.belrador.app.controllers.category_coupons.details.barcode.BarcodeEncoder;

class BarcodeAnimationListener implements Animation.AnimationListener {
    final CouponDetailsController controller;
    final AlphaAnimation animation;

    BarcodeAnimationListener(CouponDetailsController controller, AlphaAnimation animation) {
        this.controller = controller;
        this.animation = animation;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        controller.discover.setVisibility(View.GONE);
        controller.eanText.setVisibility(View.VISIBLE);
        controller.eanImage.setVisibility(View.VISIBLE);
        // The animation that runs here is the one passed to the constructor, not the one that just
        // ended; the parameter shadows the field, hence this.animation.
        controller.containerColorDiscover.startAnimation(this.animation);
        controller.discoverCode.setText(controller.code);
        try {
            // The image is a 1000 by 200 pixel CODE_128 barcode; on WriterException setImageBitmap
            // is skipped, but the text below is still set.
            controller.eanImage.setImageBitmap(BarcodeEncoder.encodeBarcode(controller.code, BarcodeFormat.CODE_128, 1000, 200));
        } catch (WriterException ignored) {
        }
        controller.eanText.setText(controller.code);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
