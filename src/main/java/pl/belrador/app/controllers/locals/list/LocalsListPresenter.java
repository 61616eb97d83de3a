/*
 * Holds the loaded locals and requests them. refresh empties the list, stops the swipe spinner and
 * posts a JSON body with the device id and current app language. LocalsListCallback then replaces
 * items with the response. bindItem fills one adapter row from the item at its position.
 */
package pl.belrador.app.controllers.locals.list;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import app.api2.ApiService;

import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.base.base_list.BaseListPresenter;
import pl.belrador.app.controllers.base.base_list.ListItem;
import pl.belrador.app.controllers.details.PlaceListItem;
import pl.belrador.app.controllers.locals.list.items.LocalItemView;
import pl.belrador.app.utils.UserSessionStore;

public class LocalsListPresenter extends BaseListPresenter<LocalsListView, PlaceListItem, LocalItemView> {

    public LocalsListPresenter(List<PlaceListItem> items, ApiService dataSource) {
        super(items, dataSource);
    }

    public void refresh() {

        ifViewAttached(view -> {
            // Clearing happens before the request, so the list is empty while it is pending and
            // after it fails.
            items.clear();
            view.disableSwipeRefresh();

            JsonObject jsonObject = new JsonObject();

            jsonObject.add("uuid",
                    new Gson().toJsonTree((UserSessionStore.
                            getInstance(view.getContext()).getAndroidId())));
            jsonObject.add("lang",
                    new Gson().toJsonTree(ThisApplication.getSettings().getCurrentAppLang().getValue()));

            dataSource.fetchLocalList(jsonObject).enqueue(
                    new LocalsListCallback(this, view));
        });
    }

    @Override
    public void bindItem(int position, LocalItemView itemView) {
        // position must lie within items, so the adapter's row count must come from this same
        // list.
        ListItem item = items.get(position);
        itemView.setTitle(item.getTitle());
        itemView.setImage(item.getImage());
        itemView.bind(item.getId());
    }
}
