/*
 * Handles the news request for LayoutSController. A failure hides the news list. A 200 reply that
 * SessionManager.handleErrorCode also accepts fills the list through a horizontal NewsListAdapter.
 */
package pl.galvafen.app.controllers.dashboard;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.E;
import androidx.recyclerview.widget.LinearLayoutManager;

import j.J;
import j.b_2;
import j.d_2;

import java.util.List;

import pl.galvafen.app.controllers.dashboard.layout_schemas.layoutS.NewsListAdapter;
import pl.galvafen.app.controllers.news.list.model.NewsItem;
import pl.galvafen.app.utils.SessionManager;

class LayoutSNewsCallback implements d_2<List<NewsItem>> {
    final LayoutSController controller;

    LayoutSNewsCallback(LayoutSController _controller) {
        this.controller = _controller;
    }

    @Override
    public void onFailure(b_2<List<NewsItem>> call, Throwable t) {
        Log.e("Error", "failure");
        // Only the list is hidden; newsItems keeps whatever it held before.
        controller.newsRecycler.setVisibility(View.GONE);

    }

    @Override
    public void onResponse(b_2<List<NewsItem>> call, J<List<NewsItem>> response) {
        // The body is stored before the status check, so newsItems is replaced even for non-200
        // replies.
        controller.newsItems = response.a();
        if (response.b() == 200) {
            // Both conditions must hold; otherwise the recycler keeps its previous adapter and
            // layout manager.
            if (SessionManager.handleErrorCode(response.b(), controller.getContext())) {
                NewsListAdapter newsListAdapter = new NewsListAdapter(controller.newsItems, controller.getActivity());
                controller.newsRecycler.setAdapter(newsListAdapter);
                controller.newsRecycler.setLayoutManager(new LinearLayoutManager(controller.getContext(), LinearLayoutManager.HORIZONTAL, false));
                E snapHelper = new E();
                snapHelper.a(controller.newsRecycler);
            }

        }
    }
}
