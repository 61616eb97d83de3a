/*
 * Holds no state; the class has only an empty public constructor.
 */
package pl.galvafen.app.controllers.category_coupons.list.util;

public class EmptyItem {
    public EmptyItem() {
    }
}
