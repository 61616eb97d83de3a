/*
 * Setters a notification row exposes: text fields, image URL, tag ids, and an alpha animation to
 * start or clear.
 */
package pl.galvafen.app.controllers.notifications_list.recyclerview.holders;

import android.view.animation.AlphaAnimation;

import java.util.List;

public interface NotificationItemView {
    void setDescription(String description);
    void setDate(String s);
    void clearAnimation();
    void setImage(String imageUrl);
    void setTags(List<Integer> tags);
    void setTitle(String title);
    void startAnimation(AlphaAnimation anim);
}
