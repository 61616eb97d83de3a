/*
 * Holds the news list and drives NewsView. loadNews posts the device id and language, and
 * NewsCallback writes the reply into items and calls updateView, which chooses between list and
 * placeholder and stops the indicators. The adapter calls bindItem and animateItem for each row,
 * reading the same items list. The controller sets restored on refresh and on restore.
 */
package pl.belrador.app.controllers.news.list;

import android.content.Context;
import android.view.animation.AlphaAnimation;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import app.api2.ApiService;

import java.util.List;

import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.news.list.model.NewsItem;
import pl.belrador.app.controllers.news.list.recyclerview.NewsItemView;
import pl.belrador.app.utils.UserSessionStore;

public class NewsPresenter extends MvpBasePresenter<NewsView> {

    List<NewsItem> items;
    /**
     * The highest position faded in so far; -1 means none yet, so position 0 animates first.
     */
    private int lastAnimatedPosition = -1;
    private ApiService api;
    private boolean restored;

    public NewsPresenter(List<NewsItem> items, ApiService api) {
        this.items = items;
        this.api = api;
        restored = false;
    }

    public int getItemCount() {
        // Requires items to be non-null.
        return items.size();
    }

    public List<NewsItem> getItems() {
        return items;
    }

    public void updateView() {

        ifViewAttached(view -> {
            // A null list and an empty list both lead to the placeholder, and the indicators are
            // stopped in either case.
            if (items != null && items.size() > 0) {
                view.setupRecyclerView();
            } else {
                view.showPlaceholder();
            }
            view.disableSwipeRefresh();
            view.hideProgressBar();
        });
    }

    public void setRestored(boolean restored) {
        this.restored = restored;
    }

    public void loadNews() {
        // Built outside the lambda; with no view attached the object goes unused and no request is
        // sent.
        JsonObject jsonElement = new JsonObject();
        ifViewAttached(view -> {
            jsonElement.add("uuid", new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext()).getAndroidId()));
            jsonElement.add("lang", new Gson().toJsonTree(ThisApplication.getSettings().getCurrentAppLang().getValue()));
            api.fetchNewsList(jsonElement).enqueue(new NewsCallback(this, view));
        });
    }

    public void bindItem(int position, NewsItemView holder, Context context) {

        // position must be a valid index into the current items list.
        final NewsItem item = items.get(position);

        holder.setDate(item.getDate());
        holder.setImage(item.getImage());
        holder.setLead(item.getLead());
        holder.setTitle(item.getTitle());
        holder.setClickListener((long) item.getId().intValue(), context);
        holder.setPosition(position);
    }

    public void animateItem(int position, NewsItemView holder) {
        // Only rows beyond the furthest one already animated fade in. For example, after rows 0 to
        // 5 have animated, row 3 appears without fading and row 6 fades in.
        if (position > lastAnimatedPosition) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
            alphaAnimation.setDuration(500);
            // setFillAfter keeps the fully opaque end state once the 500 ms fade finishes.
            alphaAnimation.setFillAfter(true);
            holder.startAnimation(alphaAnimation);
            lastAnimatedPosition = position;
        }
    }


    public void cancelItemAnimation(NewsItemView holder) {
        holder.clearAnimation();
    }

    public void setItems(List<NewsItem> items) {
        this.items = items;
    }

}
