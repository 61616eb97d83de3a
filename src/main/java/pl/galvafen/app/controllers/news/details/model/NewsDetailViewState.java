/*
 * Ties the generic detail view state to the news detail view and model, and passes the model class
 * on to the base.
 */
package pl.galvafen.app.controllers.news.details.model;

import pl.galvafen.app.controllers.base.base_details.DetailsViewState;
import pl.galvafen.app.controllers.news.details.NewsDetailView;

public class NewsDetailViewState extends DetailsViewState<NewsDetailView, NewsDetailModel> {
    public NewsDetailViewState(Class<NewsDetailModel> itemClass) {
        super(itemClass);
    }
}
