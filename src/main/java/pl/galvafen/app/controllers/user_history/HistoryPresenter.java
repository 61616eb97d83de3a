/*
 * Loads the points history and the user info through ApiService and binds each history entry to a
 * row holder. Both requests send the session token in a JSON body, and each runs only while a view
 * is attached. refresh4 starts both at once, and their callbacks may finish in either order.
 */
package pl.galvafen.app.controllers.user_history;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.api.ApiService;

import java.util.List;

import pl.galvafen.app.controllers.base.base_list.ListPresenter;
import pl.galvafen.app.controllers.user_history.model.HistoryEntry;
import pl.galvafen.app.controllers.user_history.recyclerview.HistoryHolderView;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;

public class HistoryPresenter extends ListPresenter<HistoryView, HistoryEntry, HistoryHolderView> {

    public HistoryPresenter(List<HistoryEntry> items, ApiService dataSource) {
        super(items, dataSource);
    }

    private void loadHistory() {

        ifViewAttached(view -> {

            // Clearing first means a failed request leaves the list empty rather than stale.
            items.clear();

            view.disableSwipeRefresh();

            JsonObject postParam = new JsonObject();
            // The token is passed through Gson.toJson before being stored as a JSON property.
            postParam.addProperty("token", new Gson().toJson(SessionManager.getInstance(view.getContext()).getUserToken(view.getContext())));

            dataSource.listHistory(postParam).enqueue(new HistoryLoadCallback(this, view));
        });
    }

    public void loadUserInfo() {

        ifViewAttached(view -> {

            JsonObject postParam = new JsonObject();
            postParam.addProperty("token", new Gson().toJson(SessionManager.getInstance(view.getContext()).getUserToken(view.getContext())));

            dataSource.getUserInfo(postParam).enqueue(new UserInfoCallback(this, view));
        });
    }

    public void refresh4() {

        loadHistory();
        loadUserInfo();
    }

    @Override
    public void bindItem(int position, HistoryHolderView holder) {

        // The row is bound only while a view is attached, because the point suffix comes from its
        // context.
        ifViewAttached(view -> {
            HistoryEntry item = items.get(position);

            holder.onStatusChanged(item.getId());
            holder.showStatus(item.getType());
            holder.setPlace(item.getName());
            holder.setDate(item.getDate());

            // Type 1 shows a deduction and type 2 a credit: with 50 points they give "-50" and
            // "+50" followed by the string resource; type 3 clears the text, and any other type
            // leaves it unchanged.
            switch (item.getType()) {
                case 1:
                    holder.setPoints("-" + item.getPoints() + view.getContext().getString(R.string.plans_events));
                    break;
                case 2:
                    holder.setPoints("+" + item.getPoints() + view.getContext().getString(R.string.plans_events));
                    break;
                case 3:
                    holder.setPoints("");
                    break;
            }
        });
    }
}
