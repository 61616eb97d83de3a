package pl.galvafen.app.controllers.news.list;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import pl.galvafen.app.controllers.news.list.model.NewsItem;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;

/**
 * Handles the list request; the body replaces the presenter's items only after the status is accepted,
 * so a failed reply keeps the current items.
 */
class NewsCallback implements Callback<List<NewsItem>> {

    final NewsPresenter presenter;
    final NewsView view;

    NewsCallback(NewsPresenter presenter, NewsView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onResponse(Call<List<NewsItem>> call, Response<List<NewsItem>> response) {
        if (this.view.getContext() == null) {
            return;
        }
        // Only a 200 accepted by the session handler shows items; error replies stop the refresh
        // spinner and progress bar.
        if(response.code() == 200 && SessionManager.handleErrorCode(response.code(), this.view.getContext())) {
            presenter.items = response.body();
            presenter.showItems();
        } else {
            this.view.disableSwipeRefresh();
            this.view.hideProgress();
            this.view.makeToast(this.view.getContext().getString(R.string.abc_searchview_description_submit));
        }
    }

    @Override
    public void onFailure(Call<List<NewsItem>> call, Throwable t) {
        Log.e("Error", "failure");
        this.view.disableSwipeRefresh();
        this.view.hideProgress();
    }
}
