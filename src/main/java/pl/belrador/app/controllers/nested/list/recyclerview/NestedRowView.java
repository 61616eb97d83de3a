/*
 * Lets the presenter fill a list row without knowing its views: position, click target, image URL
 * and title.
 */
package pl.belrador.app.controllers.nested.list.recyclerview;

import android.content.Context;

public interface NestedRowView {

    void setPosition(int position);

    void bindClickListener(Long itemId, String key, Context context, int type);

    void setImage(String url);

    void setTitle(String title);
}
