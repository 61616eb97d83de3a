/*
 * Subclasses Gson's TypeToken to capture Collection<NewsItem>, so getType() yields the generic
 * type NewsListViewState deserializes into.
 */
package pl.belrador.app.controllers.news.list.model;

import com.google.gson.reflect.TypeToken;

import java.util.Collection;

class NewsListTypeToken extends TypeToken<Collection<NewsItem>>{

    final NewsListViewState viewState;

    NewsListTypeToken(NewsListViewState viewState){
        this.viewState = viewState;
    }

}
