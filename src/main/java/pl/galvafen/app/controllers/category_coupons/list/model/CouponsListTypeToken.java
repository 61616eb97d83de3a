/*
 * Fixes the type argument Collection<Coupon>; restoreInstanceState uses its getType to read the
 * Coupons_LIST string.
 */
package pl.galvafen.app.controllers.category_coupons.list.model;

import java.util.Collection;

class CouponsListTypeToken extends c.d.b.c.a_2<Collection<Coupon>> {
    final CouponsViewState owner;
    CouponsListTypeToken(CouponsViewState owner) {
        super();
        this.owner = owner;
    }
}
