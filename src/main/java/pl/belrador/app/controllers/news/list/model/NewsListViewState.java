package pl.belrador.app.controllers.news.list.model;

import android.os.Bundle;

import com.google.gson.Gson;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.belrador.app.controllers.news.list.NewsView;

public class NewsListViewState implements RestorableViewState<NewsView> {

    private List<NewsItem> items;

    public List<NewsItem> getItems() {
        return items;
    }

    @Override
    public RestorableViewState<NewsView> restoreInstanceState(Bundle bundle) {
        Type listType = new NewsListTypeToken(this).getType();
        // Gson returns null when the bundle has no "NEWS_LIST" string or holds the JSON literal
        // null, and items is then left null as it was when saved.
        Collection<NewsItem> json = new Gson().fromJson(bundle.getString("NEWS_LIST"), listType);
        items = json == null ? null : new ArrayList<>(json);
        // Returns null rather than this, so callers get no restored view state object back from
        // this method.
        return null;
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        // A null items list is written as the JSON literal null, which restoreInstanceState then
        // restores as a null list.
        String json = new Gson().toJson(items);
        bundle.putString("NEWS_LIST", json);
    }

    public void setItems(List<NewsItem> items) {
        this.items = items;
    }

    @Override
    public void apply(NewsView newsView, boolean b) {

    }
}
