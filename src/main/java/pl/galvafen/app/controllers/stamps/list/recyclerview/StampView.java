/*
 * Row contract that StampsListPresenter drives: it sets position, text, image, transition name and
 * click target, and starts or clears the entry animation, without touching Android views directly.
 */
package pl.galvafen.app.controllers.stamps.list.recyclerview;

import android.content.Context;
import android.view.animation.AlphaAnimation;

public interface StampView {

    void setPosition(int position);

    void bindClick(Long campaignId, String imageUrl, Context context);

    void setImageTransitionName(String imageUrl, Context context);

    void clearAnimation();

    void setExpired(String expired);

    void setImage(String image);

    void setTitle(String title);

    void startAnimation(AlphaAnimation alphaAnimation);

}
