/*
 * Backs a coupon list screen: it loads coupons for the attached CategoriesView, orders and filters
 * them, and fills each row. fetchData picks one of two API calls by ListType, and their callbacks
 * receive this presenter and the view. couponsShortList is what rows show, while
 * couponsShortListAll is the full set that restoreAll and tag filtering start over from. The
 * coupon list and the categories map passed to the constructor are changed in place, so whoever
 * owns them sees every change. Methods that wrap their work in ifViewAttached do nothing while no
 * view is attached.
 */
package pl.galvafen.app.controllers.category_coupons.list;

import android.content.Context;
import android.util.Log;
import android.view.animation.AlphaAnimation;

import c.d.b.x;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import app.startup.App;
import app.api.ApiService;

import io.realm.H;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import pl.galvafen.app.controllers.category_coupons.list.util.ItemView;
import pl.galvafen.app.controllers.category_coupons.list.model.Coupon;
import pl.galvafen.app.controllers.category_coupons.list.model.CouponCategory;
import pl.galvafen.app.controllers.category_coupons.list.model.CouponTag;
import pl.galvafen.app.controllers.category_coupons.list.model.ListType;
import pl.galvafen.app.controllers.category_coupons.list.model.RealmTag;
import pl.galvafen.app.controllers.category_coupons.list.recyclerview.coupon.CouponItem;
import pl.galvafen.app.controllers.chip.TagChip;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;

public class CouponsListPresenter extends MvpBasePresenter<CategoriesView> {
    /**
     * The list rows are bound from. It is the caller's own list until setCouponsShortList replaces
     * it.
     */
    List<Coupon> couponsShortList;
    /**
     * The full set that tag filtering and restoreAll copy from, and that makeTags reads tag ids
     * from.
     */
    List<Coupon> couponsShortListAll;
    private List<CouponTag> tags;
    /**
     * Distinct tag ids in first-seen order. makeTags adds to it without clearing it, and only
     * reset empties it.
     */
    private List<Integer> currentTags;

    /**
     * Starts at -1 so that position 0 is the first to fade in.
     */
    private int lastAnimatedPosition = -1;

    private Integer categoryId;
    private ApiService api;
    /**
     * The caller's map, looked up by coupon id: initCategoriesView lists its coupons first, and
     * bindCoupon removes an id once its timer has animated.
     */
    private Map<Integer, CouponCategory> categories;
    private boolean restored;

    private ListType type;


    public CouponsListPresenter(List<Coupon> coupons, Integer categoryId, ApiService api, Map<Integer, CouponCategory> categories, ListType type) {
        super();
        this.couponsShortList = coupons;
        this.categoryId = categoryId;
        this.api = api;
        this.categories = categories;
        this.type = type;
        this.couponsShortListAll = new ArrayList<>();
        this.tags = new ArrayList<>();
        this.currentTags = new ArrayList<>();
        this.restored = false;
    }

    /**
     * Returns true when the session's cached entries have this id as a key.
     */
    public boolean checkCoupon(Integer id, Context context) {
        if (SessionManager.getInstance(context).getCachedEntries().keySet().contains(id)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Clearing first means keys missing from the session cache don't survive in the shared map.
     */
    public void copyUsedMap(Context context) {
        categories.clear();
        categories.putAll(SessionManager.getInstance(context).getCachedEntries());
    }

    public void fetchCouponsList() {
        // The request is filled only inside the lambda, so nothing is sent when no view is
        // attached.
        x obj = new x();
        ifViewAttached(view -> {

            obj.a("token", new c.d.b.p().b(SessionManager.getInstance(view.getContext()).getUserToken(view.getContext())));
            obj.a("lang", new c.d.b.p().b(App.getSettings().getLanguage().getCode()));

            view.setProgressBar(true);
            // The progress bar is turned on before the request, and CouponsListCallback gets the
            // presenter and the view to finish the load.
            api.listCoupons(obj).a(new CouponsListCallback(CouponsListPresenter.this, view));
        });
    }

    public void fetchData() {
        // NORMAL loads the general list; any other type loads the user's order coupons.
        if (type == ListType.NORMAL)
            fetchCouponsList();
        else
            fetchUserCoupons();
    }

    public void fetchUserCoupons() {
        x obj = new x();

        ifViewAttached(view -> {
            obj.a("token", new c.d.b.p().b(SessionManager.getInstance(view.getContext()).getUserToken(view.getContext())));
            obj.a("lang", new c.d.b.p().b(App.getSettings().getLanguage().getCode()));


            view.setProgressBar(true);
            // Inside a lambda, this still means the presenter, so CouponsReloadCallback gets the
            // same pair of arguments as the other fetch.
            api.listOrderCoupons(obj).a(new CouponsReloadCallback(this, view));
        });
    }


    public Integer getCouponsListCount() {
        return couponsShortList.size();
    }

    public List<Coupon> getCouponsShortList() {
        return couponsShortList;
    }

    public List<Coupon> getCouponsShortListAll() {
        return couponsShortListAll;
    }

    public List<Integer> getCurrentTags() {
        return currentTags;
    }

    public Integer getListSize() {
        return couponsShortList.size();
    }

    public ListType getType() {
        return type;
    }

    /**
     * Reorders couponsShortList so the category coupons come first, followed by fetched coupons
     * whose id matches none of them. For example, category coupon 5 and fetched ids 3, 5, 7 give
     * 5, 3, 7.
     */
    public void initCategoriesView() {
        List<Coupon> categoryCoupons = new ArrayList<>();
        List<Coupon> tempList = new ArrayList<>();
        if (couponsShortList == null)
            return;

        ifViewAttached(view -> {
            tempList.addAll(couponsShortList);
            // tempList keeps the old contents, because the list is cleared and refilled in place.
            couponsShortList.clear();

            for (CouponCategory c : categories.values()) {
                categoryCoupons.add(c.getCoupon());
            }

            // Every category coupon is added here, since the loop below prunes the separate
            // categoryCoupons list and not this one.
            couponsShortList.addAll(categoryCoupons);

            // Drops each fetched coupon whose id equals a category coupon's id, so that coupon is
            // not listed twice.
            Iterator<Coupon> itTemp = tempList.iterator();
            while (itTemp.hasNext()) {
                Coupon coupon = itTemp.next();
                Iterator<Coupon> itCat = categoryCoupons.iterator();
                while (itCat.hasNext()) {
                    Coupon coupon2 = itCat.next();
                    if (coupon2.getCouponId().equals(coupon.getCouponId())) {
                        itCat.remove();
                        itTemp.remove();
                    }
                }
            }

            couponsShortList.addAll(tempList);

            view.disableSwipeRefresh();
            view.setProgressBar(false);


            // A non-empty result shows the list; an empty one shows the placeholder.
            if (couponsShortList != null)
                if (couponsShortList.size() > 0)
                    view.setupRecyclerView();
                else
                    view.showPlaceholder();
            else
                view.showPlaceholder();
        });
    }

    /**
     * Gathers distinct tag ids from all coupons, looks up each id's name in Realm and gives the
     * view the resulting CouponTag list, which bindCoupon later matches against. For example,
     * coupons tagged 1,2 and 2,3 give ids 1, 2, 3.
     */
    public void makeTags() {
        ifViewAttached(view -> {
            tags.clear();
            for (Coupon coupon : couponsShortListAll) {
                // Iterating a copy means removing already-seen ids leaves coupon.getTags()
                // unchanged.
                ArrayList<Integer> tagList = new ArrayList<>(coupon.getTags());
                Iterator<Integer> iterator = tagList.iterator();
                while (iterator.hasNext()) {
                    Integer tags = iterator.next();
                    if (!currentTags.contains(tags)) {
                        currentTags.add(tags);
                    } else {
                        iterator.remove();
                    }
                }
            }

            Realm realm = Realm.l();
            realm.a();
            for (Integer id : currentTags) {
                RealmQuery<RealmTag> query = realm.b(RealmTag.class);
                query.a("id", id);
                // requireNonNull throws NullPointerException when the query returns nothing for an
                // id.
                RealmTag tag = (RealmTag) realm.a((H) Objects.requireNonNull(query.b()));
                CouponTag couponTag = new CouponTag(tag.getName(), id);
                tags.add(couponTag);
            }
            realm.d();
            realm.close();

            view.setTags(tags);
        });
    }

    /**
     * Empties all five collections, including the caller's list and map.
     */
    public void reset() {
        couponsShortListAll.clear();
        currentTags.clear();
        couponsShortList.clear();
        categories.clear();
        tags.clear();
    }

    /**
     * Removes any tag filter by refilling the shown list from the full set and rebuilding the
     * RecyclerView.
     */
    public void restoreAll() {
        ifViewAttached(view -> {
            couponsShortList.clear();
            couponsShortList.addAll(couponsShortListAll);
            view.setupRecyclerView();
        });
    }

    public void saveRecycler() {
        ifViewAttached(CategoriesView::saveRecyclerPosition);
    }

    public void setCouponsShortList(List<Coupon> couponsShortList) {
        this.couponsShortList = couponsShortList;
    }

    public void setCouponsShortListAll(List<Coupon> couponsShortListAll) {
        this.couponsShortListAll = couponsShortListAll;
    }

    public void setRestored(boolean restored) {
        this.restored = restored;
    }

    /**
     * Fills the row at position from couponsShortList. The ItemView must be a CouponItem, or the
     * cast throws ClassCastException.
     */
    public void bindCoupon(int position, ItemView itemView, Context context) {
        ifViewAttached(view -> {
            Coupon coupon = couponsShortList.get(position);

            CouponItem itemView1 = (CouponItem) itemView;
            itemView1.init(position, coupon.getCouponId());
            itemView1.setDiscount(coupon.getDiscountType(), Integer.toString(coupon.getDiscount()));
            itemView1.setExpirationDate(coupon.getExpirationDate());
            itemView1.setImage(coupon.getImage());
            itemView1.setTitle(coupon.getTitle());
            itemView1.setTimer(coupon.getExpirationDate());

            // Only NORMAL lists show tags and points. Tag ids with no CouponTag from makeTags are
            // skipped.
            if (type == ListType.NORMAL) {
                List<CouponTag> tags1 = new ArrayList<>();

                for (Integer id : coupon.getTags()) {
                    for (CouponTag tag : this.tags) {
                        if (tag.getTagId().equals(id)) {
                            tags1.add(tag);
                        }
                    }
                }

                itemView1.setTags(tags1);
                itemView1.setPoints(coupon.getPoints());
            }

            // The transition names join three string resources with the coupon id and position as
            // text; for example, id 12 at position 3 gives "123".
            String test = context.getResources().getString(R.string.common_signin_button_text, coupon.getCouponId().toString() + position);
            String test2 = context.getResources().getString(R.string.common_signin_button_text_long, coupon.getCouponId().toString() + position);
            String test3 = context.getResources().getString(R.string.common_open_on_phone, coupon.getCouponId().toString() + position);

            List<String> transitionList = new ArrayList<>();
            transitionList.add(test);
            transitionList.add(test2);
            transitionList.add(test3);


            itemView1.setSharedTransitions(coupon.getCouponId().toString() + position);


            itemView1.setupListeners(coupon.getCouponId().longValue(), context, transitionList, coupon.getEan());

            // Removing the id means the timer animates for this reason only on the first bind.
            if (categories.keySet().contains(coupon.getCouponId())) {
                itemView1.animateTimer();
                categories.remove(coupon.getCouponId());
            }

            // Coupons flagged timerActive animate on every bind.
            if (coupon.isTimerActive())
                itemView1.animateTimer();
        });
    }

    /**
     * Fades in only rows past the furthest one already animated, so scrolling back up does not
     * replay the fade.
     */
    public void animateItem(int position, ItemView itemView) {
        if (position > lastAnimatedPosition) {
            AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(500);
            // Fill-after keeps the row opaque once the 500 ms fade ends.
            anim.setFillAfter(true);
            itemView.startAnimation(anim);

            lastAnimatedPosition = position;
        }
    }

    public void clearItemAnimation(ItemView itemView) {
        itemView.clearAnimation();
    }

    /**
     * Shows only coupons that carry the chip's tag id. It always starts from the full set, so
     * filters don't stack.
     */
    public void removeCouponsWithoutTag(TagChip chip) {
        ifViewAttached(hello -> {
            boolean refreshAll;
            // Equal sizes mean no filter is active, so each removal can be reported alone;
            // otherwise the whole list is rebuilt.
            if (couponsShortList.size() == couponsShortListAll.size())
                refreshAll = false;
            else
                refreshAll = true;

            couponsShortList.clear();
            couponsShortList.addAll(couponsShortListAll);
            boolean delete;
            // counter follows the position in the shrinking list, since a removal decrements it
            // and then increments it back. For example, A,B,C with only B tagged removes A at 0
            // and C at 1.
            int counter = 0;
            Iterator<Coupon> it = couponsShortList.iterator();
            while (it.hasNext()) {
                Coupon coupon = it.next();

                delete = true;
                Log.e("KUP", counter+"");
                Iterator<Integer> tags = coupon.getTags().iterator();
                while (tags.hasNext()) {
                    Integer tag = tags.next();
                    if (chip.getTagId().equals(tag)) {
                        Log.e("KUP", tag + " FOUND");
                        delete = false;
                        break;
                    }
                }

                if (delete) {
                    Log.e("KUP", counter + " USUNIETY");
                    it.remove();
                    if (!refreshAll) {
                        hello.notifyRemoveItem(counter);
                        Log.e("KUP", counter + " REMOVE ITEM");
                    } else {
                        hello.setupRecyclerView();
                        Log.e("KUP", counter + " SET ALL");
                    }
                    counter--;
                }
                counter++;
            }
            // One final rebuild ensures the view shows the finished filtered list.
            if (refreshAll)
                hello.setupRecyclerView();
        });
    }



}
