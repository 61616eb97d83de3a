/*
 * This presenter drives the coupon detail screen. fetchCoupon posts the user token and the coupon
 * id, its callback stores the returned coupon here, and populateView sends the coupon's fields to
 * the attached view. populateView also looks up tag names in the default Realm and shows user or
 * guest actions. addStamp posts the token and the stored coupon's id to order the coupon, and
 * StampCallback sets stamped when the order succeeds. Both requests are sent only while a view is
 * attached, and addStamp needs a fetched coupon first.
 */
package pl.belrador.app.controllers.category_coupons.details;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import app.api2.ApiService;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pl.belrador.app.controllers.category_coupons.details.model.CouponDetail;
import pl.belrador.app.controllers.category_coupons.list.model.CouponType;
import pl.belrador.app.controllers.category_coupons.list.model.Tag;
import pl.belrador.app.controllers.category_coupons.list.model.TagShort;
import pl.belrador.app.utils.UserSessionStore;

public class CouponDetailsPresenter extends MvpBasePresenter<CouponDetailsView> {
    /**
     * This field is package-private so StampCallback can set it after a successful order; its
     * first value comes from the constructor.
     */
    boolean stamped;
    /**
     * This stays null until CouponFetchCallback stores a response body; CountdownTask reads the
     * expiration date from it.
     */
    CouponDetail coupon;
    private Long couponId;
    private ApiService api;
    private CouponType couponType;

    public CouponDetailsPresenter(Long couponId,
                                  boolean stamped,
                                  ApiService api,
                                  CouponType couponType) {
        this.couponId = couponId;
        this.stamped = stamped;
        this.api = api;
        this.couponType = couponType;
    }

    public void populateView() {
        // Before a coupon arrives, calling this method does nothing.
        if (coupon != null) {
            ifViewAttached(view -> {

                view.clearContent();
                view.setDescription(coupon.getDescription());
                view.setDiscount(
                        coupon.getDiscountType(),
                        Integer.toString(coupon.getDiscount())
                );
                view.setExpirationDate(coupon.getExpirationDate());
                view.setImage(coupon.getImage());
                view.setTitle(coupon.getTitle());
                view.setCouponId(Long.toString(this.coupon.getCode()));
                view.setCoupon(this.coupon);
                view.setPoints(this.coupon.getPoints());


                // Each tag id is resolved to its name from the default Realm; requireNonNull
                // throws NullPointerException when an id has no stored Tag.
                Realm tr = Realm.getDefaultInstance();
                tr.beginTransaction();
                List<TagShort> tags = new ArrayList<>();
                for (Integer tagId : this.coupon.getTags()) {
                    RealmQuery<Tag> tagRealmQuery = tr.where(Tag.class);
                    tagRealmQuery.equalTo("id", tagId);
                    // copyFromRealm detaches the Tag, so it stays readable after the Realm is
                    // closed below.
                    Tag tag = tr.copyFromRealm(Objects.requireNonNull(tagRealmQuery.findFirst()));
                    tags.add(new TagShort(tag.getName(), tagId));
                }
                tr.commitTransaction();
                tr.close();

                view.setTags(tags);

                // Any couponType other than USER gets the guest actions.
                if (couponType.equals(CouponType.USER)) {
                    view.showUserActions();
                } else {
                    view.showGuestActions();
                }

                if (this.stamped) {
                }

            });
        }
    }

    public boolean isStamped() {
        return stamped;
    }

    public void addStamp() {
        ifViewAttached(view -> {
            // The request body is {token, coupon_id}; this.coupon must already be set or this line
            // throws NullPointerException.
            JsonObject ej = new JsonObject();
            ej.add("token",
                    new Gson().toJsonTree(
                            UserSessionStore.getInstance(view.getContext())
                            .getUserToken(view.getContext())));
            ej.add("coupon_id",
                    new Gson().toJsonTree(this.coupon.getCouponId()));

            // The callback keeps this presenter and this view, and reports the result to that
            // view.
            api.orderCoupon(ej).enqueue(new StampCallback(this, view));
        });
    }

    public void fetchCoupon() {
        ifViewAttached(view -> {
            JsonObject ej2 = new JsonObject();
            ej2.add("token",
                    new Gson().toJsonTree(
                            UserSessionStore.getInstance(view.getContext())
                            .getUserToken(view.getContext())));
            // The Long id is sent as a JSON string; a null couponId throws on unboxing.
            ej2.add("id",
                    new Gson().toJsonTree(Long.toString(couponId)));

            api.fetchCouponDetails(ej2).enqueue(new CouponFetchCallback(this, view));
        });
    }


    public void setCoupon(CouponDetail coupon) {
        this.coupon = coupon;
    }

    public CouponDetail getCoupon() {
        return this.coupon;
    }


}
