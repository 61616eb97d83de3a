/*
 * Holds the news list and the request that fills it, and serves rows to the list adapter. loadNews
 * enqueues a list request built from the session's Android id and the language code. NewsCallback
 * writes the reply into the items field and calls showItems, which asks the view for either the
 * list or the placeholder and then stops the refresh indicators. The adapter calls bindItem and
 * animateItem for each row, passing positions that index into items.
 */
package pl.galvafen.app.controllers.news.list;

import android.content.Context;
import android.view.animation.AlphaAnimation;

import app.api.ApiService;
import app.common.core.settings.AppSettings;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import java.util.List;

import pl.galvafen.app.controllers.news.list.model.NewsItem;
import pl.galvafen.app.controllers.news.list.recyclerview.NewsHolderView;
import pl.galvafen.app.utils.SessionManager;

public class NewsPresenter extends MvpBasePresenter<NewsView> {

    /**
     * Package-visible so that NewsCallback can assign the reply body directly.
     */
    List<NewsItem> items;
    private ApiService apiService;
    /**
     * Highest position already faded in; it starts at -1 so that row 0 animates.
     */
    private int lastAnimatedPosition = -1;
    private boolean restored;

    public NewsPresenter(List<NewsItem> items, ApiService apiService) {
        this.items = items;
        this.apiService = apiService;
        restored = false;
    }

    public int getItemCount() {
        return items.size();
    }

    public List<NewsItem> getItems() {
        return items;
    }

    /**
     * A null or empty list gives the placeholder. In either case the refresh spinner and the
     * progress bar are stopped.
     */
    public void showItems() {
        ifViewAttached(view -> {
            if (items != null && items.size() > 0) {
                view.setupRecyclerView();
            } else {
                view.showPlaceholder();
            }
            view.disableSwipeRefresh();
            view.hideProgress();
        });
    }

    public void setRestored(boolean restored) {
        this.restored = restored;
    }

    public void loadNews() {

        // The query object is created outside the attached check, but it is filled and sent only
        // while a view is attached; with no view, nothing is requested.
        JsonObject query = new JsonObject();

        ifViewAttached(view -> {
            query.a("uuid", new Gson().b(SessionManager.getInstance(view.getContext()).getAndroidId()));
            query.a("lang", new Gson().b(AppSettings.getInstance().getLanguage().getCode()));
            apiService.listNews(query).enqueue(new NewsCallback(NewsPresenter.this, view));
        });
    }

    public void bindItem(int position, NewsHolderView holderView, Context context) {
        NewsItem item = items.get(position);
        holderView.setExpired(item.getDate());
        holderView.setImage(item.getImage());
        holderView.setLead(item.getLead());
        holderView.setTitle(item.getTitle());
        holderView.bindClickListener(Long.valueOf(item.getId().intValue()), context);
        holderView.setPosition(position);
    }

    public void animateItem(int position, NewsHolderView holderView) {
        // Each position fades in only once. After rows 0 to 5 have shown, scrolling back to row 3
        // does not animate it again, while row 6 still animates.
        if (position > lastAnimatedPosition) {
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(500);
            animation.setFillAfter(true);
            holderView.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

    public void clearItemAnimation(NewsHolderView holderView) {
        holderView.clearAnimation();
    }

    /**
     * Replaces the list reference. The controller uses this to install the items saved in the view
     * state.
     */
    public void setItems(List<NewsItem> items) {
        this.items = items;
    }
}
