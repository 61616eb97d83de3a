/*
 * Loads the list for one mode from the API and falls back to an offline copy in Realm when the
 * call fails. fetchData sends the request with a NestedResponseCallback, which stores a successful
 * reply into model and calls showContent. handleFailure builds model from the stored GuideContent
 * instead. The adapter then reads the shared model through getItemCount and bindRow.
 */
package pl.belrador.app.controllers.nested.list;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import app.api2.ApiService;

import io.realm.Realm;

import java.util.ArrayList;

import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.nested.list.model.ItemSummary;
import pl.belrador.app.controllers.nested.list.model.MediaItem;
import pl.belrador.app.controllers.nested.list.model.NestedData;
import pl.belrador.app.controllers.nested.list.recyclerview.NestedRowView;
import pl.belrador.app.controllers.offline.model.GuideContent;
import pl.belrador.app.utils.UserSessionStore;

public class NestedPresenter extends MvpBasePresenter<NestedView> {
    /**
     * Package-visible so the callback can replace it; null lists must be replaced with empty ones
     * before getItemCount can run.
     */
    NestedData model;
    private Integer mode;
    private ApiService service;
    private int lastPosition = -1;
    private boolean restored;
    public NestedPresenter(Integer mode, ApiService service) {
        this.mode = mode;
        this.service = service;
    }

    final void handleFailure() {
        ifViewAttached(view -> {
            // Fall back to the offline copy stored in Realm
            Realm realm = Realm.getDefaultInstance();
            // The transaction is committed and Realm is closed whether or not a GuideContent was
            // found.
            realm.beginTransaction();
            GuideContent guideContent = realm.where(GuideContent.class).findFirst();
            if (guideContent != null) {
                // A detached copy, so the model stays readable after realm.close below.
                guideContent = realm.copyFromRealm(guideContent);
                model = new NestedData(guideContent, mode);
                if (model.getCategories() == null)model.setCategories(new ArrayList<>());
                if (model.getItems() == null)model.setItems(new ArrayList<>());
                showContent();
            }
            realm.commitTransaction();
            realm.close();
            view.disableSwipeRefresh();
            view.hideProgress();
        });
    }


    public void fetchData()  {
        ifViewAttached(view -> {
            JsonObject params = new JsonObject();
            // Body fields: the device id as uuid, the app language as lang, and mode as a string
            // id; for example, mode 2 gives "id":"2".
            params.add("uuid", new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext()).getAndroidId()));
            params.add("lang", new Gson().toJsonTree(ThisApplication.getSettings().getCurrentAppLang().getValue()));
            params.add("id", new Gson().toJsonTree(mode.toString()));
            // Asynchronous; the reply or failure arrives at NestedResponseCallback, which holds
            // this view.
            service.fetchCategories(params).enqueue(new NestedResponseCallback(this, view));

        });
    }

    public void saveRecycler() {
        ifViewAttached(view -> {
            view.saveRecyclerPosition();
        });
    }

    public void setRestored(boolean restored) {
        this.restored = restored;
    }

    public NestedData getModel() {
        return model;
    }

    // Categories are listed first, followed by the items
    public void bindRow(int i, NestedRowView holder, Context context) {
        // With 3 categories and 2 items, i = 4 maps to item 4 - 3 = 1. Category rows bind clicks
        // with 2, item rows with 1.
        if (i < getModel().getCategories().size()) {
            ItemSummary summary = model.getCategories().get(i);
            holder.setPosition(i);
            holder.setImage(summary.getImage());
            holder.setTitle(summary.getTitle());
            holder.bindClickListener(summary.getItemId().longValue(), summary.getTitle(),context,2);
        } else {
            MediaItem mediaItem = model.getItems().get(i - model.getCategories().size());
            holder.setPosition(i);
           // Items without media clear the holder's previous image.
           holder.setImage(mediaItem.getMedia() != null ? mediaItem.getMedia().getUrl() : null);
            holder.setTitle(mediaItem.getTitle());
            holder.bindClickListener(mediaItem.getItemId().longValue(), mediaItem.getTitle(),context,1);
        }
    }

    public void showContent() {
        ifViewAttached(view -> {
            // The null check comes first because getItemCount dereferences the model.
            if (model != null && getItemCount() > 0) {
                view.setupRecyclerView();
            } else view.showPlaceholder();
            view.disableSwipeRefresh();
            view.hideProgress();

        });

    }


    public int getItemCount() {
        // Throws if model or either list is null; the network path and the offline path both
        // replace null lists with empty ones first.
        return model.getItems().size() + model.getCategories().size();
    }


    public void setModel(NestedData model) {
        this.model = model;
    }
}
