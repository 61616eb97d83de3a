/*
 * Keeps the coupon list screen's state (two coupon lists, a scroll position and a selected tag)
 * and moves it through an Android Bundle as Gson JSON strings. saveInstanceState writes the two
 * lists, and restoreInstanceState reads them back together with the position and tag keys. It
 * returns null when either list cannot be read.
 */
package pl.belrador.app.controllers.category_coupons.list.model;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.belrador.app.controllers.category_coupons.list.CategoriesMvpView;

public class CategoriesViewState implements RestorableViewState<CategoriesMvpView> {
    /**
     * Bundle keys; each value sits under its key as a JSON string.
     */
    private static final String Categories_LIST = "Categories_LIST";
    private static final String COUPONS_LIST = "Coupons_LIST";
    private static final String COUPONS_LIST_ALL = "Coupons_LIST_ALL";
    private static final String RV_POSITION = "RV_POSITION_Categories";
    private static final String USER_ACCESS = "USER_ACCESS";
    private static final String TAGS_LIST = "TAGS_LIST";
    private static final String TAG_SELECTED = "TAG_SELECTED";

    private Integer state;
    private Integer position;
    private Integer selectedTag;

    public List<CouponShort> getCouponChortAllList() {
        return couponChortAllList;
    }

    public List<CouponShort> getCouponShortList() {
        return couponShortList;
    }

    private List<CouponShort> couponShortList, couponChortAllList;


    /**
     * Falls back to 0 when no position was set or restored, so callers always get a non-null
     * value.
     */
    public Integer getPosition() {
        return position == null ? 0 : position;
    }

    /**
     * Falls back to -1 when no tag was set or restored, for example when the restored JSON was
     * absent.
     */
    public Integer getSelectedTag() {
        return selectedTag == null ? -1 : selectedTag;
    }

    @Override
    public void apply(CategoriesMvpView view, boolean retained) {
    }

    @Override
    public RestorableViewState<CategoriesMvpView> restoreInstanceState(Bundle in) {

        // The TypeToken keeps the generic element type, which Gson needs to build CouponShort
        // objects for the collection.
        Type collectionType = new TypeToken<Collection<CouponShort>>() {
        }.getType();

        Collection<CouponShort> enums = new Gson().fromJson(in.getString(COUPONS_LIST), collectionType);
        // fromJson yields null if the saved string was absent or held null, and nothing is
        // restored then.
        if (enums == null) {
            return null;
        }
        // Gson returns a Collection, and copying it into an ArrayList gives the List the field
        // needs.
        this.couponShortList = new ArrayList<>(enums);
        Collection<CouponShort> enums2 = new Gson().fromJson(in.getString(COUPONS_LIST_ALL), collectionType);
        // If this returns null, couponShortList has already been replaced, so the object is left
        // half restored.
        if (enums2 == null) {
            return null;
        }
        this.couponChortAllList = new ArrayList<>(enums2);

        // A missing key gives a null string, and Gson then yields null, which the getters map to 0
        // and -1.
        this.position = new Gson().fromJson(in.getString(RV_POSITION), Integer.class);
        this.selectedTag = new Gson().fromJson(in.getString(TAG_SELECTED), Integer.class);
        // Returns this so callers receive the restored state.
        return this;
    }

    @Override
    public void saveInstanceState(Bundle out) {
        // Gson writes a null list as the string "null", which reads back as null and makes
        // restoreInstanceState return null.
        out.putString(COUPONS_LIST, new Gson().toJson(couponShortList));
        out.putString(COUPONS_LIST_ALL, new Gson().toJson(couponChortAllList));
    }

    public void setCouponChortAllList(List<CouponShort> couponChortAllList) {
        this.couponChortAllList = couponChortAllList;
    }

    public void setCouponShortList(List<CouponShort> couponShortList) {

        this.couponShortList = couponShortList;
    }


    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setSelectedTag(Integer selectedTag) {
        this.selectedTag = selectedTag;
    }
}
