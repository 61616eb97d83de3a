/*
 * A TypeToken subclass whose getType() yields Collection<RealmTag>; TagViewState uses it when Gson
 * reads back the saved tag list.
 */
package pl.galvafen.app.controllers.tags.model;

import com.google.gson.reflect.TypeToken;

import java.util.Collection;

import pl.galvafen.app.controllers.category_coupons.list.model.RealmTag;

/**
 * Wrapper dla kuponów - do zapisu / odczytu
 */
class CouponListTypeToken extends TypeToken<Collection<RealmTag>> {
    final TagViewState viewState;
    CouponListTypeToken(TagViewState viewState) {
        this.viewState = viewState;
    }
}
