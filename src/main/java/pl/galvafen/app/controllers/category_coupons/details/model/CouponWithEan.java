/*
 * Adds an ean string, under the @c_2 key ean, to whatever ApiResponse already carries, with a
 * getter only.
 */
package pl.galvafen.app.controllers.category_coupons.details.model;

import app.model.ApiResponse;

import c.d.b.a.a_2;
import c.d.b.a.c_2;

@SuppressWarnings("unused")
public class CouponWithEan extends ApiResponse{
    @a_2
    @c_2("ean")
    private String ean;

    public String getEan() {
        return ean;
    }
}
