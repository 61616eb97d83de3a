/*
 * What a list presenter may set on a row: its title and an image URL.
 */
package pl.belrador.app.controllers.base.base_list;

public interface HolderView {
    void setTitle(String str);

    void setImage(String  url);

}
