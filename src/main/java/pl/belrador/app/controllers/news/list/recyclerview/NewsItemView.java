/*
 * Contract the news presenter drives for each row; NewsHolder implements it and posts its text and
 * image setters to the UI thread.
 */
package pl.belrador.app.controllers.news.list.recyclerview;

import android.content.Context;
import android.view.animation.AlphaAnimation;

/**
 * View contract for a single news list item
 */
public interface NewsItemView {

    void setPosition(int position);

    void setClickListener(Long id, Context context);

    void setDate(String date);

    void clearAnimation();

    void setLead(String lead);

    void setImage(String image);

    void setTitle(String title);


    void startAnimation(AlphaAnimation position);
}
