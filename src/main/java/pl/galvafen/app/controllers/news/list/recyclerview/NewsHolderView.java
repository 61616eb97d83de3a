package pl.galvafen.app.controllers.news.list.recyclerview;

import android.content.Context;
import android.view.animation.AlphaAnimation;

/**
 * Items View
 */
public interface NewsHolderView {

    /**
     * Sets position in recycler view
     * @param position News item position
     */
    void setPosition(int position);

    /**
     * Sets expiration field
     * @param expired Expired text
     */
    void setExpired(String expired);

    /**
     * Clears item animation on list scroll
     */
    void clearAnimation();

    /**
     * Sets item lead
     * @param lead Item lead
     */
    void setLead(String lead);

    /**
     * Sets news image
     * @param imageUrl Item image url
     */
    void setImage(String imageUrl);

    /**
     * Sets news title
     * @param title Item title
     */
    void setTitle(String title);

    /**
     * Starts item animation
     * @param animation Animation object
     */
    void startAnimation(AlphaAnimation animation);

    /**
     * Binds onClick listener
     * @param newsId News id
     * @param context View context
     */
    void bindClickListener(Long newsId, Context context);

}
