/*
 * Ties the generic details view state to NewsDetailView and NewsDetailModel, passing the model
 * class to the base constructor.
 */
package pl.belrador.app.controllers.news.details.model;

import pl.belrador.app.controllers.base.base_details.BaseDetailsViewState;
import pl.belrador.app.controllers.news.details.NewsDetailView;

public class NewsDetailViewState extends BaseDetailsViewState<NewsDetailView, NewsDetailModel> {

    public NewsDetailViewState(Class<NewsDetailModel> clazz) {
        super(clazz);
    }


}
