package pl.galvafen.app.controllers.tags;

import app.api.ApiService;
import app.api.model.SubscriptionResponse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import java.util.List;

import pl.galvafen.app.controllers.category_coupons.list.model.RealmTag;
import pl.galvafen.app.controllers.tags.chip.ChipView;
import pl.galvafen.app.utils.SessionManager;

import retrofit2.Call;

/**
 * Presenter, obslugujacy logike kontrolera
 */
public class TagPresenter extends MvpBasePresenter<TagView> {

    private ApiService api;
    private boolean restored;

    private int position = -1;

    List<RealmTag> coupons;
    List<Integer> subpages;

    public TagPresenter(List<RealmTag> coupons, ApiService api) {
        this.coupons = coupons;
        this.api = api;
        this.restored = false;
    }

    /**
     * Pobiera listę subskrybowanych tagow
     */
    public void fetchData() {
        // Does nothing while the view is detached, so no request is sent and no callback can touch
        // a missing view.
        ifViewAttached(view -> {
            JsonObject json = new JsonObject();
            json.add("uuid", new Gson().toJsonTree(SessionManager.getInstance(view.getContext()).getAndroidId()));
            json.add("lang", new Gson().toJsonTree("pl"));
            // The response lists the ids of the subscribed tags and is matched against RealmTag
            // ids in bindChip.
            Call<List<Integer>> coupons = api.listSubscribedUsers(json);

            coupons.enqueue(new SubpagesCallback(this, view));
        });
    }

    public void setRestored(boolean restored) {
        this.restored = restored;
    }

    public List<Integer> getSubpages() {
        return subpages;
    }

    /**
     * Po renderowaniu pojedynczego chipa,
     * korzysta z jego pozycji, aby ustawic jego status
     *
     * @param id       id chipa (kolejnosć w ChipGroup)
     * @param chipView Chip do wyrenderowania
     */
    public void bindChip(int id, ChipView chipView) {
        // The id must be a valid index into coupons, and subpages must already be set, or this
        // throws.
        RealmTag coupon = coupons.get(id);
        chipView.setTitle(coupon.getName());
        chipView.setupToggle(coupon.getId(), coupon.getColor());
        chipView.applyStyle();
        if (subpages.contains(coupon.getId())) {
            chipView.setChipChecked(coupon.getColor());
        } else
            chipView.setChipUnchecked(coupon.getColor());
    }

    /**
     * Wywoluje API Tag
     *
     * @param i identyfikator do wywolania
     * @param chip the chip that was tapped; it is put back if the server does not store the switch
     * @param color the tag's colour
     */
    public void toggleSubscription(Integer i, ChipView chip, int color) {
        ifViewAttached(v -> {
            JsonObject json = new JsonObject();
            // The "uuid" field here is filled with the stored e-mail, while fetchData sends the
            // Android id under the same key.
            json.add("uuid", new Gson().toJsonTree(SessionManager.getInstance(v.getContext()).getEmail(v.getContext())));
            // The tag id is sent as a string, not a number.
            json.add("tag_id", new Gson().toJsonTree(i.toString()));

            Call<SubscriptionResponse> res = api.subscribeTag(json);
            res.enqueue(new TagSubscribeCallback(this, i, chip, color));
        });
    }

    public List<RealmTag> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<RealmTag> coupons) {
        this.coupons = coupons;
    }
}
