/*
 * Holds the tag list and the ids of the tags this device is subscribed to, and talks to the server
 * for both. fetchData posts the device id and language, and TagsFetchCallback writes the returned
 * ids straight into selectedIds and refills tags. bindTag then fills one chip by index, and
 * fetchSubpages sends a single subscription change whose reply goes to TagSelectCallback.
 */
package pl.belrador.app.controllers.tags;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import app.api2.ApiService;
import app.api.model.StatusResponse;

import retrofit2.Call;

import java.util.List;

import pl.belrador.app.controllers.category_coupons.list.model.Tag;
import pl.belrador.app.controllers.tags.chips.TagChipView;
import pl.belrador.app.utils.UserSessionStore;

public class TagPresenter extends MvpBasePresenter<TagView> {

    private boolean restored;
    private ApiService service;

    /**
     * Package-private so TagsFetchCallback can replace selectedIds and refill tags in place.
     */
    List<Tag> tags;
    List<Integer> selectedIds;

    private int selectedIndex = -1;

    public TagPresenter(List<Tag> tags, ApiService service) {
        this.tags = tags;
        this.service = service;
        this.restored = false;
    }

    public void fetchData() {
        // Nothing is sent while no view is attached; the callback keeps the view captured here.
        ifViewAttached(view -> {
            JsonObject paramObject = new JsonObject();
            String uuid = UserSessionStore.getInstance(view.getContext()).getAndroidId();
            paramObject.add("uuid", new Gson().toJsonTree(uuid));
            // The language is always sent as pl.
            paramObject.add("lang", new Gson().toJsonTree("pl"));
            Call<List<Integer>> call = service.fetchTagSubscribers(paramObject);
            call.enqueue(new TagsFetchCallback(this, view));
        });
    }

    public void setRestored(boolean isRestored) {
        restored = isRestored;
    }

    public List<Integer> getSelectedIds() {
        return this.selectedIds;
    }

    public void bindTag(int pos, TagChipView tagChip) {

        // pos must be a valid index into tags, and selectedIds must already be set by a successful
        // fetch, or the contains call below throws.
        Tag tag = tags.get(pos);
        tagChip.setTitle(tag.getName());
        tagChip.bindClickListener(tag.getId(), tag.getColor());
        tagChip.initChipStyle();

        // The checked state follows whether the tag id is in the server's list, using the tag's
        // own colour in both cases.
        if (selectedIds.contains(tag.getId())) {
            tagChip.setChipChecked(tag.getColor());
        } else {
            tagChip.setChipUnchecked(tag.getColor());
        }
    }

    /**
     * Sends the switch of one tag; the chip that was tapped is put back if the server does not
     * store it.
     */
    public void fetchSubpages(Integer tagId, TagChipView chip, int color) {
        ifViewAttached(view -> {
            JsonObject paramObject = new JsonObject();
            // As in fetchData, the uuid is the device id: the server keeps subscriptions per device.
            String uuid = UserSessionStore.getInstance(view.getContext()).getAndroidId();
            paramObject.add("uuid", new Gson().toJsonTree(uuid));
            // The tag id is sent as a JSON string, not a number.
            paramObject.add("tag_id", new Gson().toJsonTree(tagId.toString()));
            Call<StatusResponse> call = service.updateTagSubscription(paramObject);
            call.enqueue(new TagSelectCallback(this, tagId, chip, color));
        });
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }
}
