/*
 * Handles the reply to the subscribed tag ids request: the ids become the presenter's selection,
 * the tag list is reloaded from local storage, and the view draws the chips.
 */
package pl.belrador.app.controllers.tags;

import android.util.Log;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.List;

import pl.belrador.app.controllers.category_coupons.list.model.Tag;
import pl.belrador.app.utils.UserSessionStore;

class TagsFetchCallback implements Callback<List<Integer>> {

    final TagPresenter presenter;
    final TagView view;

    TagsFetchCallback(TagPresenter presenter, TagView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onFailure(Call<List<Integer>> call, Throwable t) {
        Log.e("AppInfo", "Subpages fetch failed");
    }

    @Override
    public void onResponse(Call<List<Integer>> call, Response<List<Integer>> response) {
        presenter.selectedIds = response.body();

        // A null body, as Retrofit gives for an error status, is logged and leaves the tags and
        // the view untouched.
        if (presenter.selectedIds == null) {
            Log.e("tags", response.message());
            return;
        }

        presenter.tags.clear();
        // The tags themselves come from UserSessionStore, not from this response, which carries
        // only ids.
        presenter.tags.addAll(UserSessionStore.queryAll(Tag.class));

        view.showTags();
    }
}
