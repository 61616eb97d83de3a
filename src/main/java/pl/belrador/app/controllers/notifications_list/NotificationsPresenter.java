/*
 * Holds the notification list and paging state and fills its rows. fetchData sends the user token,
 * page number and app language, and marks loading. NotificationsResponseCallback stores the reply,
 * advances page and calls onDataLoaded. onDataLoaded mirrors the state into the view state, drops
 * the trailing row and appends the new notifications. hasMore compares the reply's total pages
 * with the next page number.
 */
package pl.belrador.app.controllers.notifications_list;

import android.view.animation.AlphaAnimation;

import androidx.recyclerview.widget.RecyclerView;

import app.api2.ApiService;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import retrofit2.Call;

import java.util.List;

import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.notifications_list.model.NotificationItem;
import pl.belrador.app.controllers.notifications_list.model.NotificationPage;
import pl.belrador.app.controllers.notifications_list.recyclerview.holders.LoadingView;
import pl.belrador.app.controllers.notifications_list.recyclerview.holders.NotificationItemView;
import pl.belrador.app.utils.UserSessionStore;

public class NotificationsPresenter extends MvpBasePresenter<NotificationsView> {


    /**
     * A trailing null entry stands for the loading row while a page is in flight; the same list is
     * passed to the view state.
     */
    private List<NotificationItem> items;
    private ApiService service;
    /**
     * Next page to request, starting at 1; the callback adds one after each successful reply.
     */
    Integer page = 1;
    NotificationPage response;
    private boolean loading = false;

    /**
     * Highest position already faded in; -1 means none, so position 0 animates on its first bind.
     */
    private int lastPosition = -1;

    public NotificationsPresenter(List<NotificationItem> items, ApiService service) {
        this.items = items;
        this.service = service;
    }


    /**
     * Callback after data is loaded
     */
    final void onDataLoaded(){
        ifViewAttached(view -> {
            view.getViewState2().setPageNumber(getPage());
            view.getViewState2().setPage(getResponse());
            view.getViewState2().setNotifications(getItems());
            // Drops the last entry, expected to be the placeholder. For example, with 21 entries
            // (20 items plus the placeholder), index 20 is removed and notifyItemRemoved(20) is
            // sent; an empty list is left as is.
            if(items.size() > 0) {
                items.remove(items.size() - 1);
                view.getAdapter().notifyItemRemoved(items.size());
            }
            // The callback sets response just before this runs, and its notifications go after the
            // existing rows.
            items.addAll(response.getNotifications());
            view.refreshList();
            loading = false;

        });
    }

    /**
     * Callback after a page failed to load: drops the loading placeholder, as onDataLoaded does,
     * and lets the next scroll to the end ask for the page again.
     */
    final void onLoadFailed(){
        ifViewAttached(view -> {
            if(items.size() > 0) {
                items.remove(items.size() - 1);
                view.getAdapter().notifyItemRemoved(items.size());
            }
            loading = false;
        });
    }

    /**
     * Fades in an item shown at a position past the last animated one
     *
     * @param position item position
     * @param holder   RecycleView ViewHolder
     */
    public void animateItemEntry(int position, RecyclerView.ViewHolder holder) {
        // Only positions past lastPosition animate, so scrolling back shows rows without a fade.
        // For example, after rows 0 to 5 have animated, rebinding 3 does nothing and 6 fades in.
        if (position > lastPosition) {
            NotificationItemView view = (NotificationItemView) holder;
            AlphaAnimation animation1 = new AlphaAnimation(0.0f, 1.0f);
            animation1.setDuration(500);
            animation1.setFillAfter(true);
            view.startAnimation(animation1);
            lastPosition = position;
        }
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    /**
     * Binds data in viewholder
     *
     * @param position item position
     * @param holder   RecycleView ViewHolder
     */
    public void bindItem(int position, RecyclerView.ViewHolder holder) {

        // The entry at this position must be a real item, because the null placeholder would throw
        // on getImageUrl.
        NotificationItem item = items.get(position);
        NotificationItemView view = (NotificationItemView) holder;

        view.setImage(item.getImageUrl());
        view.setTitle(item.getTitle());
        view.setDescription(item.getMessage());
        view.setDate(item.getTime());
        view.setTags(item.getTags());

    }

    public List<NotificationItem> getItems() {
        return items;
    }

    public boolean isLoading() {
        return loading;
    }

    public void fetchData(){
        ifViewAttached(view -> {
            JsonObject payload = new JsonObject();

            // This is set before the request is enqueued so that further scrolling does not start
            // a second fetch.
            loading = true;

            payload.add(
                    "token",
                    new Gson().toJsonTree(
                            UserSessionStore.getInstance(view.getContext()).getUserToken(view.getContext())
                    )
            );
            payload.add("page", new Gson().toJsonTree(page));
            payload.add("lang", new Gson().toJsonTree(ThisApplication.getSettings().getCurrentAppLang().getValue()));

            Call<NotificationPage> call = service.fetchNotifications(payload);
            call.enqueue(new NotificationsResponseCallback(this, view));
        });
    }

    public Integer getPage() {
        return page;
    }

    public NotificationPage getResponse() {
        return response;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void showHolder(int position, RecyclerView.ViewHolder holder) {
        LoadingView view = (LoadingView) holder;
        view.setLoading(true);
    }

    public void clearHolder(RecyclerView.ViewHolder holder){
        if(holder instanceof NotificationItemView){
            NotificationItemView view = (NotificationItemView) holder;
            view.clearAnimation();
        }
    }

    public boolean hasMore(){

        // page is already the next page to fetch. With 3 total pages and page 3 there is one more;
        // after it page becomes 4 and this returns false. With no reply yet it is also false.
        return response != null && response.getTotalPages() >= page;
    }

    public void setItems(List<NotificationItem> items) {
        this.items = items;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setResponse(NotificationPage response) {
        this.response = response;
    }
}
