package pl.galvafen.app.controllers.news.list.model;

import android.os.Bundle;

import c.d.b.Gson;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.galvafen.app.controllers.news.list.NewsView;

/**
 * Conductors View State used for saving and restoring the news list
 */
public class NewsViewState implements RestorableViewState<NewsView> {

    /**
     * News items
     */
    private List<NewsItem> newsItems;

    /**
     * Getter for news items list
     * @return List of News items
     */
    public List<NewsItem> getNewsItems() {
        return newsItems;
    }

    @Override
    public void apply(NewsView view, boolean retained) {}

    @Override
    public RestorableViewState<NewsView> restoreInstanceState(Bundle bundle) {
        // Builds the generic Collection<NewsItem> type so that Gson can rebuild the elements as
        // NewsItem rather than as maps.
        Type token = new NewsItemTypeToken(this).getType();
        Collection<NewsItem> items = new Gson().fromJson(bundle.getString("NEWS_LIST"), token);
        // Copying into an ArrayList gives a mutable List; when "NEWS_LIST" was never saved,
        // Gson returns null and the list stays null.
        this.newsItems = items == null ? null : new ArrayList<>(items);
        // Returns this so the framework keeps the restored list.
        return this;
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        // Stored as JSON under "NEWS_LIST", the key that restoreInstanceState reads back.
        bundle.putString("NEWS_LIST", new Gson().toJson(newsItems));
    }

    /**
     * Setter for news items list
     * @param newsItems new items list
     */
    public void setNewsItems(List<NewsItem> newsItems) {
        this.newsItems = newsItems;
    }

}
