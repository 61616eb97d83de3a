/*
 * The contract through which the presenter fills a list row: its image, title, position, and the
 * click target chosen by type.
 */
package pl.galvafen.app.controllers.nested.list.recyclerview;

import android.content.Context;

public interface NestedItemView {

    void setImage(String url);

    void setTitle(String title);

    void setPosition(int position);

    void bindItem(Long itemId, String title, Context context, int type);

}
