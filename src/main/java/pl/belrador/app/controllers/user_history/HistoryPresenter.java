/*
 * Drives the history list. refresh sends the history and user-info requests with the stored
 * session token. Their callbacks fill items and push data to the view, and bindItem copies one
 * entry into a row holder. Each step runs only while a view is attached, so calls made without a
 * view do nothing.
 */
package pl.belrador.app.controllers.user_history;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.api2.ApiService;

import java.util.List;

import pl.belrador.app.R;
import pl.belrador.app.controllers.base.base_list.BaseListPresenter;
import pl.belrador.app.controllers.user_history.model.HistoryEntry;
import pl.belrador.app.controllers.user_history.recyclerview.HistoryHolderView;
import pl.belrador.app.utils.UserSessionStore;

/**
 * Presenter for the user history screen. Extends basic {@link BaseListPresenter}
 * and uses specific objects and methods for this screen.
 */
public class HistoryPresenter extends BaseListPresenter<HistoryView, HistoryEntry, HistoryHolderView> {

    public HistoryPresenter(final List<HistoryEntry> initialData, final ApiService source) {
        super(initialData, source);
    }

    @Override
    public void bindItem(final int position, final HistoryHolderView holder) {
        // The point text depends on the entry type. With 50 points, type 1 shows "-50" and type 2
        // shows "+50", each followed by the points_shortcut string. Type 3 shows an empty string,
        // and any other type makes no showPoints call.
        ifViewAttached(view -> {
            final HistoryEntry data = items.get(position);

            holder.showCount(data.getId().intValue());
            holder.showType(data.getType());
            holder.showDate(data.getDate());
            holder.showPlace(data.getName());

            switch (data.getType()) {
                case 1:
                    holder.showPoints("-" + data.getPoints() + view.getContext().getString(R.string.points_shortcut));
                    break;
                case 2:
                    holder.showPoints("+" + data.getPoints() + view.getContext().getString(R.string.points_shortcut));
                    break;
                case 3:
                    holder.showPoints("");
                    break;
            }

        });
    }

    private void loadHistory() {
        ifViewAttached(view -> {
            // The list is emptied and the refresh spinner stopped before the request goes out, so
            // no old items remain while the callback is pending.
            items.clear();

            view.disableSwipeRefresh();

            JsonObject json = new JsonObject();
            json.add("token", new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext()).getUserToken(view.getContext())));

            dataSource.fetchUserHistory(json).enqueue(new HistoryCallback(this, view));
        });
    }

    public void loadUserInfo() {
        ifViewAttached(view -> {
            JsonObject json = new JsonObject();
            json.add("token", new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext()).getUserToken(view.getContext())));

            dataSource.fetchUserInfo(json).enqueue(new UserInfoCallback(this, view));
        });
    }

    /**
     * Both requests run asynchronously, so their callbacks may arrive in either order.
     */
    public void refresh() {
        loadHistory();
        loadUserInfo();
    }
}
