/*
 * Loads the list of locals and binds each item to a row. loadList sends the request,
 * LocalsListCallback replaces `items`, and bindItem fills one row holder from the item at its
 * position.
 */
package pl.galvafen.app.controllers.locals.list;

import c.d.b.p;
import c.d.b.x;

import app.api.ApiService;
import app.startup.App;
import pl.galvafen.app.controllers.base.base_list.ListItem;
import pl.galvafen.app.controllers.base.base_list.ListPresenter;
import pl.galvafen.app.controllers.locals.list.adapter.LocalView;
import pl.galvafen.app.controllers.places.PlaceListItem;
import pl.galvafen.app.utils.SessionManager;

import java.util.List;

public class LocalsListPresenter extends ListPresenter<LocalsListView, PlaceListItem, LocalView> {

    public LocalsListPresenter(List<PlaceListItem> items, ApiService interactor) {
        super(items, interactor);
    }

    public void loadList() {
        ifViewAttached(view -> {
            // Clearing first means a failed request leaves an empty list rather than stale rows.
            items.clear();
            // The swipe spinner stops as soon as the request is sent, not when it completes.
            view.disableSwipeRefresh();
            x params = new x();
            params.a("uuid", new p().b(SessionManager.getInstance(view.getContext()).getAndroidId()));
            params.a("lang", new p().b(App.getSettings().getLanguage().getCode()));
            dataSource.listLocals(params).a(new LocalsListCallback(this, view));
        });
    }

    /**
     * The position must be within `items`. The holder gets the item's title, image and id.
     */
    @Override public void bindItem(int position, LocalView holder) {
        ListItem exhibition = items.get(position);
        holder.setTitle(exhibition.getTitle());
        holder.setImage(exhibition.getImage());
        holder.showLocal(exhibition.getId());
    }
}
