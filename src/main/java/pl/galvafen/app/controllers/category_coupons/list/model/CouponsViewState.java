/*
 * Keeps the shown and full coupon lists across instance-state saves by writing each one to a
 * Bundle as a string and rebuilding it on restore. saveInstanceState and restoreInstanceState
 * share the keys Coupons_LIST and Coupons_LIST_ALL, and the two type-token subclasses let restore
 * read those strings back as Coupon collections. On restore, the scroll position and selected tag
 * id are also read from their own keys.
 */
package pl.galvafen.app.controllers.category_coupons.list.model;

import android.os.Bundle;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.galvafen.app.controllers.category_coupons.list.CategoriesView;

public class CouponsViewState implements RestorableViewState<CategoriesView> {
    private List<Coupon> coupons;
    private List<Coupon> couponsAll;

    // RV scroll position
    private Integer rvPosition;

    // selected tag id
    private Integer selectedTagId;

    public void setRvPosition(Integer rvPosition) {
        this.rvPosition = rvPosition;
    }

    public List<Coupon> getCoupons() {
        return coupons;
    }

    /**
     * A missing position reads as 0, the top of the list.
     */
    public Integer getRvPosition() {
        return rvPosition == null ? 0 : rvPosition;
    }

    /**
     * Rebuilds both lists as new ArrayLists and reads the scroll position and the selected tag
     * from their keys. It returns this state.
     */
    @Override
    public RestorableViewState<CategoriesView> restoreInstanceState(android.os.Bundle in) {
        Type type = new CouponsListTypeToken(this).getType();
        Collection<Coupon> collection = (Collection<Coupon>) new c.d.b.p().a(in.getString("Coupons_LIST"), type);
        // A null read leaves the field null; otherwise the collection is copied into a new
        // ArrayList that can be modified.
        coupons = collection == null ? null : new ArrayList<>(collection);

        Type type2 = new CouponsAllTypeToken(this).getType();
        Collection<Coupon> collection2 = (Collection<Coupon>) new c.d.b.p().a(in.getString("Coupons_LIST_ALL"), type2);
        couponsAll = collection2 == null ? null : new ArrayList<>(collection2);

        // Each value is read through a new p instance, with Integer.class as the target type.
        rvPosition = new c.d.b.p().a(in.getString("RV_POSITION_Categories"), Integer.class);

        selectedTagId = new c.d.b.p().a(in.getString("TAG_SELECTED"), Integer.class);
        return this;
    }

    @Override
    public void saveInstanceState(android.os.Bundle out) {
        // Each list is written as a string under the key restoreInstanceState reads it from.
        out.putString("Coupons_LIST", new c.d.b.p().a(coupons));
        out.putString("Coupons_LIST_ALL", new c.d.b.p().a(couponsAll));
    }

    public List<Coupon> getCouponsAll() {
        return couponsAll;
    }

    public void setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
    }

    public void setCouponsAll(List<Coupon> couponsAll) {
        this.couponsAll = couponsAll;
    }

    @Override
    public void apply(CategoriesView view, boolean retained) {

    }

}
