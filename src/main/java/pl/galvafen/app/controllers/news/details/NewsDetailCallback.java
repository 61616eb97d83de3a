/*
 * Receives the reply to the news-detail request: it stores the body on the presenter, redraws the
 * detail through the presenter when the status is 200 and accepted by the session handler, and
 * otherwise, or on a transport failure, shows a toast with a fixed string resource.
 */
package pl.galvafen.app.controllers.news.details;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import pl.galvafen.app.controllers.news.details.model.NewsDetailModel;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;

class NewsDetailCallback implements Callback<NewsDetailModel> {

    final NewsDetailPresenter presenter;
    final NewsDetailView view;

    NewsDetailCallback(NewsDetailPresenter presenter, NewsDetailView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onResponse(Call<NewsDetailModel> call, Response<NewsDetailModel> response) {
        // The body is stored before the status check, so a rejected reply still replaces the
        // presenter's item even though nothing is redrawn.
        presenter.item = response.body();
        if(response.code() == 200 && SessionManager.handleErrorCode(response.code(), this.view.getContext())) {
            presenter.restoreState();
        } else {
            this.view.makeToast(this.view.getContext().getString(R.string.abc_searchview_description_submit));
        }
    }

    @Override
    public void onFailure(Call<NewsDetailModel> call, Throwable t) {
        Log.e("Error", "failure");
        this.view.makeToast(this.view.getContext().getString(R.string.abc_searchview_description_submit));
    }
}
