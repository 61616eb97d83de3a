/*
 * Category rows add nothing to the animated-row contract they extend.
 */
package pl.galvafen.app.controllers.category_coupons.list.recyclerview.category;

import pl.galvafen.app.controllers.category_coupons.list.adapter.holder.AnimatedHolder;

public interface CategoryItem extends AnimatedHolder {
}
