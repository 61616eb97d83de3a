package pl.belrador.app.controllers.news.list;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import pl.belrador.app.R;
import pl.belrador.app.controllers.news.list.model.NewsItem;
import pl.belrador.app.utils.UserSessionStore;

/**
 * Handles the news list response; on failure it only stops the refresh indicators and shows no
 * message.
 */
class NewsCallback implements Callback<List<NewsItem>> {
    final NewsPresenter presenter;
    final NewsView view;

    NewsCallback(NewsPresenter presenter, NewsView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onFailure(Call<List<NewsItem>> call, Throwable t) {
        Log.e("Error", "failure");
        view.disableSwipeRefresh();
        view.hideProgressBar();
    }

    @Override
    public void onResponse(Call<List<NewsItem>> call, Response<List<NewsItem>> response) {
        // The screen was left before the reply came, so there is nothing to show it on.
        if (view.getContext() == null) {
            return;
        }
        // Only a 200 reply replaces the items; a failed one keeps the list that is shown.
        if (response.code() == 200) presenter.items = response.body();
        if (response.code() == 200 && UserSessionStore.handleHttpStatus(response.code(), view.getContext())) {
            presenter.updateView();
        } else {
            // On the error path the spinner and refresh indicator are stopped.
            view.disableSwipeRefresh();
            view.hideProgressBar();
            view.makeToast(view.getContext().getString(R.string.api_teapot_response));
        }
    }
}
