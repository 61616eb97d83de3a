/*
 * Row contract that the presenter writes to when binding one list item.
 */
package pl.galvafen.app.controllers.base.base_list;

public interface ListItemView {
    void setImage(String url);

    void setTitle(String text);
}
