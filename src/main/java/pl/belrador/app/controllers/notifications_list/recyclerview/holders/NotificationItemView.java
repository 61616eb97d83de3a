/*
 * Operations for filling and animating one notification row without touching its views directly.
 */
package pl.belrador.app.controllers.notifications_list.recyclerview.holders;

import android.view.animation.AlphaAnimation;

import java.util.List;

public interface NotificationItemView {
    void setDescription(String str);

    void setDate(String s);

    void clearAnimation();

    void setImage(String s);

    void setTags(List<Integer> tags);

    void setTitle(String s);

    void startAnimation(AlphaAnimation alphaAnimation);
}
