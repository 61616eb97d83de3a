/*
 * Category row setters for title, image, color, transition names and click handling, added on top
 * of the basic animation contract; CategoryHolder implements them.
 */
package pl.belrador.app.controllers.category_coupons.list.recyclerview.category;

import android.content.Context;

import pl.belrador.app.controllers.category_coupons.list.recyclerview.basic.BasicHolderRowView;

public interface CategoryRowView extends BasicHolderRowView {
    void setTitle(String titleText);
    void setImage(String imgUrl);
    void setBackgroundColor(Integer color);
    void setSharedTransitions(String couponId);
    void setupListeners(Integer categoryId, Context context);
}
