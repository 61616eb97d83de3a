package pl.galvafen.app.controllers.notifications_list;

import android.view.animation.AlphaAnimation;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import app.startup.App;

import c.d.b.Gson;
import c.d.b.JsonObject;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import java.util.List;

import pl.galvafen.app.controllers.notifications_list.model.NotificationItem;
import pl.galvafen.app.controllers.notifications_list.model.NotificationsPage;
import pl.galvafen.app.controllers.notifications_list.recyclerview.holders.LoadingView;
import pl.galvafen.app.controllers.notifications_list.recyclerview.holders.NotificationHolderView;
import pl.galvafen.app.utils.SessionManager;

/**
 * Notifications list presenter
 */
public class NotificationsPresenter extends MvpBasePresenter<NotificationsView> {

    /**
     * Items list
     */
    private List<NotificationItem> items = null;

    /**
     * Server response
     */
    NotificationsPage response;

    /**
     * Page number
     */
    Integer page = 1;

    /**
     * Loading status
     */
    private boolean loading = false;

    /**
     * API Service
     */
    private ApiService service;

    /**
     * Last animated position
     */
    private int lastPosition = -1;

    /**
     * Default constructor
     * @param newsList Notifications list
     * @param service ApiService instance
     */
    public NotificationsPresenter(List<NotificationItem> newsList, ApiService service) {
        this.items = newsList;
        this.service = service;
    }

    /**
     * Updates view contents with oncoming data
     */
    final void updateView() {
        // Stores page, response and items in the view state before the list changes, so restore
        // sees the same list reference.
        ifViewAttached((view) -> {
            view.currentViewState().setPageNumber(getPage());
            view.currentViewState().setPage(getResponse());
            view.currentViewState().setNotifications(getItems());
            // Drops the trailing null loading placeholder; on the first load this removes whatever
            // item is last.
            if(items.size() > 0) {
                items.remove(items.size() - 1);
                // After the removal, size() equals the index the removed item had.
                view.getAdapter().notifyItemRemoved(items.size());
            }
            // Throws if the response or its list is null.
            items.addAll(response.getList());
            view.refreshList();
            loading = false;
        });
    }

    /**
     * Called when a page failed to load: drops the loading placeholder, as updateView does, and
     * lets the next scroll to the end ask for the page again.
     */
    final void onLoadFailed() {
        ifViewAttached((view) -> {
            if(items.size() > 0) {
                items.remove(items.size() - 1);
                view.getAdapter().notifyItemRemoved(items.size());
            }
            loading = false;
        });
    }

    /**
     * Apply item animation
     * @param position Items
     * @param holder Holder to animate
     */
    public void animateItem(int position, RecyclerView.ViewHolder holder) {
        // Animates each position only once, the first time it is bound going downwards; scrolling
        // back up does not replay it.
        if(position > lastPosition) {
            NotificationHolderView holderv = (NotificationHolderView) holder;
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(500);
            animation.setFillAfter(true);
            holderv.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Returns items count
     * @return Items count
     */
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Returns notification items list
     * @return List of NotificationItem
     */
    public List<NotificationItem> getItems() {
        return items;
    }

    /**
     * Loading status
     * @return boolean
     */
    public boolean isLoading() {
        return loading;
    }

    /**
     * Retrieves view data
     */
    public void fetchData() {
        ifViewAttached((view) -> {
            JsonObject params = new JsonObject();
            // Marked as loading before the request is queued, so the scroll listener cannot queue
            // a second one.
            this.loading = true;
            params.add("token", new Gson().toJsonTree(SessionManager.getInstance(view.getContext()).getUserToken(view.getContext())));
            params.add("page", new Gson().toJsonTree(page));
            params.add("lang", new Gson().toJsonTree(App.getSettings().getLanguage().getCode()));
            service.listNotifications(params).enqueue(new NotificationsCallback(this, view));
        });
    }

    /**
     * Return current page number
     * @return Integer
     */
    public Integer getPage() {
        return page;
    }

    /**
     * Binds item data to holder
     * @param position Adapter position
     * @param view RecyclerView.ViewHolder for the item
     */
    public void bindViewHolder(int position, RecyclerView.ViewHolder view) {
        // Throws on a null placeholder entry; those rows go through bindLoadingHolder.
        NotificationItem item = items.get(position);
        NotificationHolderView holderview = (NotificationHolderView) view;
        holderview.setImage(item.getImageUrl());
        holderview.setTitle(item.getTitle());
        holderview.setDescription(item.getMessage());
        holderview.setDate(item.getTime());
        holderview.setTags(item.getTags());
    }

    /**
     * Fetches loading data
     * @param position Adapter position
     * @param view RecyclerView.ViewHolder for the item
     */
    public void bindLoadingHolder(int position, RecyclerView.ViewHolder view) {
        LoadingView holderview = (LoadingView) view;
        holderview.setLoading(true);
    }

    /**
     * Clear item animation
     * @param holder to clear
     */
    public void clearHolder(RecyclerView.ViewHolder holder) {
        // Only notification rows animate; loading rows are skipped.
        if(holder instanceof NotificationHolderView) {
            NotificationHolderView nholder = (NotificationHolderView) holder;
            nholder.clearAnimation();
        }
    }

    /**
     * Returns server response object
     * @return NotificationsPage
     */
    public NotificationsPage getResponse() {
        return response;
    }

    /**
     * Pagination state
     * @return boolean
     */
    public boolean hasMorePages() {
        // Page 1 with 3 total pages gives true; page 4 gives false. There are never more pages
        // before the first response.
        return response != null && response.getTotalPages() >= page;
    }

    /**
     * Items setter
     * @param items New items list
     */
    public void setItems(List<NotificationItem> items) {
        this.items = items;
    }

    /**
     * Page setter
     * @param page Page number
     */
    public void setPage(Integer page) {
        this.page = page;
    }

    /**
     * Response setter
     * @param response NotificationsPage instance
     */
    public void setResponse(NotificationsPage response) {
        this.response = response;
    }

    /**
     * Loading state setter
     * @param loading New loading state
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

}
