package pl.belrador.app.controllers.tags;

import android.util.Log;

import j.J;
import j.b_2;
import j.d_2;

import java.util.List;

import pl.belrador.app.controllers.category_coupons.list.model.Tag;
import pl.belrador.app.utils.UserSessionStore;

/**
 * Handles the reply listing the tag ids the user subscribes to.
 */
class TagsFetchCallback implements d_2<List<Integer>> {

    final TagPresenter presenter;
    final TagView view;

    TagsFetchCallback(TagPresenter presenter, TagView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onFailure(b_2<List<Integer>> call, Throwable t) {
        Log.e("AppInfo", "Subpages fetch failed");
    }

    @Override
    public void onResponse(b_2<List<Integer>> call, J<List<Integer>> response) {
        // Stored before the null check, so a failed body leaves selectedIds null.
        presenter.selectedIds = response.a();

        if (presenter.selectedIds == null) {
            Log.e("tags", response.e());
            return;
        }

        // Tags come from local storage, not from this response; the response only marks which are
        // selected.
        presenter.tags.clear();
        presenter.tags.addAll(UserSessionStore.queryAll(Tag.class));

        view.showTags();
    }
}
