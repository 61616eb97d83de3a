/*
 * Holds one coupon for the details screen and drives the view. fetchCoupon requests the coupon by
 * id with the session token, and its callback stores the result and calls showCoupon. showCoupon
 * fills every view field, resolves tag names from Realm and chooses user or staff controls by
 * role. addStamp posts the token and coupon id and hands the reply to StampCallback, which sets
 * stamped on success. The coupon and stamped fields are package-visible and written by those
 * callbacks, so addStamp needs a coupon that is already loaded.
 */
package pl.galvafen.app.controllers.category_coupons.details;

import com.google.gson.Gson;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import com.google.gson.JsonObject;

import app.api.ApiService;

import io.realm.RealmQuery;
import io.realm.Realm;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pl.galvafen.app.controllers.category_coupons.details.model.Coupon;
import pl.galvafen.app.controllers.category_coupons.details.model.CouponWithEan;
import pl.galvafen.app.controllers.category_coupons.list.model.ListType;
import pl.galvafen.app.controllers.category_coupons.list.model.RealmTag;
import pl.galvafen.app.controllers.category_coupons.list.model.CouponTag;
import pl.galvafen.app.utils.SessionManager;

public class CouponDetailsPresenter extends MvpBasePresenter<CouponDetailsView> {
    private Long couponId;
    private ApiService api;
    /**
     * Chooses the controls in showCoupon: only ListType.USER gets user controls, and every other
     * role gets staff controls.
     */
    private ListType role;
    /**
     * The initial value comes from the caller; StampCallback sets it to true after a successful
     * stamp.
     */
    boolean stamped;
    /**
     * Null until a fetch succeeds or setCoupon is called; showCoupon does nothing while it is
     * null.
     */
    Coupon coupon;
    public CouponDetailsPresenter(Long couponId, boolean stamped, ApiService api, ListType role) {
        this.couponId = couponId;
        this.stamped = stamped;
        this.api = api;
        this.role = role;

    }

    public void showCoupon() {
        if (coupon != null) {
            ifViewAttached(view -> {
                // Views are reset first so that values from a previously shown coupon do not
                // remain.
                view.resetViews();
                view.setCode(coupon.getDesc());
                view.setDiscount(coupon.getDiscountType(), Integer.toString(coupon.getDiscount()));
                view.setExpirationDate(coupon.getExpirationDate());

                view.setImage(coupon.getImage());
                view.setTitle(coupon.getTitle());
                // setCouponId receives the numeric getCode() as text, while setCode above receives
                // the description.
                view.setCouponId(Long.toString(coupon.getCode()));
                view.setCoupon(coupon);
                view.setPoints(coupon.getPoints());

                // resolve tag names from the local Realm store
                Realm realm = Realm.getDefaultInstance();
                realm.a();
                List<CouponTag> couponTagList = new ArrayList<>();
                // Each tag id is looked up in Realm; tag ids that are not stored locally are
                // skipped.
                for (Integer integerbj : coupon.getTags()) {
                    RealmQuery<RealmTag> rqllob = realm.where(RealmTag.class);
                    rqllob.a("id", integerbj);
                    RealmTag storedTag = rqllob.b();
                    if (storedTag == null) {
                        continue;
                    }
                    RealmTag realmTagl = realm.a(Objects.requireNonNull(storedTag));
                    // The name comes from the Realm record but the id from the coupon; for
                    // example, tags [3, 7] with only 7 stored give a single CouponTag for 7.
                    couponTagList.add(new CouponTag(realmTagl.getName(), integerbj));
                }
                realm.d();
                realm.close();

                view.setTags(couponTagList);

                if (role.equals(ListType.USER)) {
                    view.showUserControls();
                    if (stamped) {

                    } else {
                    }
                } else {
                    view.showStaffControls();
                }
            });
        }
    }

    public boolean isStamped() {
        return stamped;
    }

    public void addStamp() {

        ifViewAttached(view -> {
            JsonObject params = new JsonObject();
            // Each value is converted to a JSON tree, so the request body is {token, coupon_id}.
            params.add("token", new Gson().toJsonTree(SessionManager.getInstance(view.getContext()).getUserToken(view.getContext())));
            // Throws NullPointerException if no coupon has been loaded yet.
            params.add("coupon_id", new Gson().toJsonTree(coupon.getIdCoupon()));

            Call<CouponWithEan> callItem = api.orderCoupons(params);

            // The callback keeps this view directly, so it updates that view even if it is
            // detached before the reply arrives.
            callItem.enqueue(new StampCallback(this, view));
        });
    }

    public void fetchCoupon() {
        ifViewAttached(view -> {
            JsonObject params = new JsonObject();
            params.add("token", new Gson().toJsonTree(SessionManager.getInstance(view.getContext()).getUserToken(view.getContext())));
            // The id is sent as a string, and the body is {token, id}.
            params.add("id", new Gson().toJsonTree(Long.toString(this.couponId)));

            Call<Coupon> callItem = api.getCouponDetails(params);

            // On success the callback stores the body in coupon and calls showCoupon.
            callItem.enqueue(new CouponFetchCallback(this, view));
        });
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public Coupon getCoupon() {
        return coupon;
    }
}
