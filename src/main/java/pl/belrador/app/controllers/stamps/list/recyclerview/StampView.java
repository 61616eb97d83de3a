/*
 * Operations the list presenter uses to fill and animate one campaign row; StampHolder implements
 * them, posting each text and image change to the UI thread.
 */
package pl.belrador.app.controllers.stamps.list.recyclerview;

import android.content.Context;
import android.view.animation.AlphaAnimation;

public interface StampView {
    void setPosition(int position);
    void clearAnimation();
    void setExpiredText(String s);
    void setImage(String imageUrl);
    void setTitle(String href);
    void startAnimation(AlphaAnimation mAni);
    void loadImage(String url, Context context);
    void bindClickListener(Long campaignId, String bannerUrl, Context context);
}
