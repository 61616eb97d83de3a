/*
 * Fixes the type argument Collection<Coupon>; restoreInstanceState uses its getType to read the
 * Coupons_LIST_ALL string.
 */
package pl.galvafen.app.controllers.category_coupons.list.model;

import java.util.Collection;

class CouponsAllTypeToken extends c.d.b.c.a_2<Collection<Coupon>> {
    final CouponsViewState owner;
    CouponsAllTypeToken(CouponsViewState owner) {
        super();
        this.owner = owner;
    }
}
