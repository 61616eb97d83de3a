/*
 * Receives the reply to the news-detail request, stores the body on the presenter, and then either
 * asks the presenter to redraw or shows the api_teapot_response message through the view's
 * makeToast. A network failure, a reply other than 200, and a 200 that
 * UserSessionStore.handleHttpStatus rejects all end in that same message.
 */
package pl.belrador.app.controllers.news.details;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import pl.belrador.app.R;
import pl.belrador.app.controllers.news.details.model.NewsDetailModel;
import pl.belrador.app.utils.UserSessionStore;

class NewsDetailCallback implements Callback<NewsDetailModel> {
    final NewsDetailPresenter presenter;
    final NewsDetailView notificationsListView;

    NewsDetailCallback(NewsDetailPresenter presenter, NewsDetailView view) {
        this.presenter = presenter;
        this.notificationsListView = view;
    }

    @Override
    public void onFailure(Call<NewsDetailModel> call, Throwable t) {
        Log.e("Error", "failure");
        notificationsListView.makeToast(notificationsListView.getContext().getString(R.string.api_teapot_response));
    }

    @Override
    public void onResponse(Call<NewsDetailModel> call, Response<NewsDetailModel> response) {
        // The body is stored before the status is checked, so a non-200 reply also replaces item
        // with whatever body it carries; only the success path calls refresh.
        presenter.item = response.body();
        // Because && short-circuits, handleHttpStatus is only consulted for a 200 reply, and both
        // checks must pass before refresh runs.
        if (response.code() == 200 && UserSessionStore.handleHttpStatus(response.code(), notificationsListView.getContext())) {
            presenter.refresh();
        } else {
            notificationsListView.makeToast(notificationsListView.getContext().getString(R.string.api_teapot_response));
        }
    }

}
