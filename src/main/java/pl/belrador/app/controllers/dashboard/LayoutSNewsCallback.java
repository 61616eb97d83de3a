/*
 * A Retrofit callback that fills the controller's news carousel. A response with status 200 that
 * the session store also accepts gets a new adapter, a horizontal layout manager and a
 * page-snapping helper, and a network failure hides the carousel.
 */
package pl.belrador.app.controllers.dashboard;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.List;

import pl.belrador.app.controllers.dashboard.layout_schemas.layoutS.NewsListAdapter;
import pl.belrador.app.controllers.news.list.model.NewsItem;
import pl.belrador.app.utils.UserSessionStore;

class LayoutSNewsCallback implements Callback<List<NewsItem>> {

    final LayoutSController controller;

    LayoutSNewsCallback(LayoutSController controller) {
        this.controller = controller;
    }

    @Override
    public void onFailure(Call<List<NewsItem>> call, Throwable t) {
        Log.e("Error", "failure");
        // Only transport failures reach this method, so a reply with an error status leaves the
        // carousel visible.
        controller.newsRecycler.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<NewsItem>> call, Response<List<NewsItem>> response) {
        // The body is stored before the status check, so a non-200 response still replaces
        // newsItems with whatever body it carries.
        controller.newsItems = response.body();
        // Short-circuit evaluation calls handleHttpStatus only for status 200, so a 401, for
        // example, skips it and leaves the carousel as it was.
        if (response.code() == 200 && UserSessionStore.handleHttpStatus(response.code(), controller.getContext())) {
                controller.newsRecycler.setAdapter(new NewsListAdapter(controller.newsItems, controller.getActivity()));
                controller.newsRecycler.setLayoutManager(new LinearLayoutManager(controller.getContext(),
                        LinearLayoutManager.HORIZONTAL,
                        false));
                // Each fling then settles on a single item.
                new PagerSnapHelper().attachToRecyclerView(controller.newsRecycler);
        }
    }

}
