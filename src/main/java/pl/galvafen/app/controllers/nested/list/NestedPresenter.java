/*
 * Loads the nested list for one type and tells the attached NestedView how to show it. fetchData
 * sends a JSON body to listCategories and hands the reply to FetchCallback, which writes data
 * directly and falls back to loadFromDatabase on failure. data is one NestedList whose categories
 * come before its items in the adapter positions. Each method that touches the view goes through
 * ifViewAttached, so nothing runs while no view is attached.
 */
package pl.galvafen.app.controllers.nested.list;

import android.content.Context;

import c.d.b.p;

import com.google.gson.JsonObject;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import app.api.ApiService;
import app.startup.App;

import io.realm.Realm;

import java.util.ArrayList;

import pl.galvafen.app.controllers.nested.list.model.NestedCategory;
import pl.galvafen.app.controllers.nested.list.model.NestedItem;
import pl.galvafen.app.controllers.nested.list.model.NestedList;
import pl.galvafen.app.controllers.nested.list.recyclerview.NestedItemView;
import pl.galvafen.app.controllers.offline.model.OfflineContent;
import pl.galvafen.app.utils.SessionManager;

public class NestedPresenter extends MvpBasePresenter<NestedView> {

    private int position = -1;
    private Integer type;
    private boolean restored;
    NestedList data;
    private ApiService api;

    public NestedPresenter(Integer type, ApiService api) {
        this.type = type;
        this.api = api;
    }

    // Falls back to the offline copy stored in Realm
    final void loadFromDatabase() {
        // When no offline content is found, data is left as it was, but the swipe refresh and
        // progress bar are still reset.
        ifViewAttached(view -> {
            Realm realm = Realm.l();
            realm.a();
            OfflineContent offlineManager = realm.b(OfflineContent.class).b();
            if (offlineManager != null) {
                OfflineContent content = realm.a(offlineManager);
                // Builds the list from the offline content and this type; empty lists replace
                // nulls so getItemCount stays valid.
                data = new NestedList(content, type);
                if (data.getCategories() == null)
                    data.setCategories(new ArrayList<>());
                if (data.getItems() == null)
                    data.setItems(new ArrayList<>());
                refreshView();
            }
            realm.d();
            realm.close();
            view.disableSwipeRefresh();
            view.hideProgress();
        });
    }

    public void fetchData() {
        ifViewAttached(view -> {
            JsonObject body = new JsonObject();
            // The body carries the device's Android id, the current language code and the type as
            // a string. The reply arrives later in FetchCallback.
            body.a("uuid", new p().b(SessionManager.getInstance(view.getContext()).getAndroidId()));
            body.a("lang", new p().b(App.getSettings().getLanguage().getCode()));
            body.a("id", new p().b(type.toString()));
            api.listCategories(body).enqueue(new FetchCallback(this, view));
        });
    }

    public void saveRecycler() {
        ifViewAttached(view -> view.saveRecyclerPosition());
    }

    public void setRestored(boolean restored) {
        this.restored = restored;
    }

    public NestedList getData() {
        return data;
    }

    // Categories are listed first, followed by the items
    public void bindViewHolder(int position, NestedItemView itemView, Context ctx) {
        // With 3 categories and 5 items, positions 0 to 2 bind categories and position 4 binds
        // item 4 - 3 = 1. Categories pass 2 and items pass 1 as bindItem's last argument.
        if (position < getData().getCategories().size()) {
            NestedCategory categoryItem = getData().getCategories().get(position);
            itemView.setPosition(position);
            itemView.setImage(categoryItem.getImage());
            itemView.setTitle(categoryItem.getTitle());
            itemView.bindItem(Long.valueOf(categoryItem.getItemId()), categoryItem.getTitle(),
                    ctx, 2);
        } else {
            NestedItem item = getData().getItems().get(position - getData().getCategories().size());
            itemView.setPosition(position);
            // An item may lack media, in which case no image is set for its row.
            if (item.getMedia() != null) {
                itemView.setImage(item.getMedia().getImage());
            }
            itemView.setTitle(item.getTitle());
            itemView.bindItem(Long.valueOf(item.getItemId()), item.getTitle(), ctx, 1);
        }
    }

    public void refreshView() {
        ifViewAttached(view -> {
            // getData is checked first, so getItemCount never runs on null data; an empty list
            // shows the placeholder.
            if (getData() != null && getItemCount() > 0) {
                view.setupRecyclerView();
            } else {
                view.showPlaceholder();
            }
            view.disableSwipeRefresh();
            view.hideProgress();
        });
    }

    public int getItemCount() {
        // Requires data and both of its lists to be non-null. FetchCallback and loadFromDatabase
        // replace null lists with empty ones before refreshing.
        return data.getItems().size() + data.getCategories().size();
    }

    public void setData(NestedList data) {
        this.data = data;
    }
}
