package pl.galvafen.app.controllers.category_coupons.list.model;

/**
 * If NORMAL fetchCouponsList used.
 * If USER fetchUserCoupons used.
 */
public enum ListType {
    /**
     * Chosen by fetchData. It also decides whether rows show tags and points.
     */
    NORMAL,
    USER
}
