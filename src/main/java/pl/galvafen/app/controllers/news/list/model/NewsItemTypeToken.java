package pl.galvafen.app.controllers.news.list.model;

import c.d.b.c.TypeToken;

import java.util.Collection;

/**
 * NewsItem list type token
 */
class NewsItemTypeToken extends TypeToken<Collection<NewsItem>> {

    /**
     * News view state
     */
    final NewsViewState viewState;

    /**
     * Default constructor
     * @param viewState News view state
     */
    NewsItemTypeToken(NewsViewState viewState) {
        this.viewState = viewState;
    }

}
