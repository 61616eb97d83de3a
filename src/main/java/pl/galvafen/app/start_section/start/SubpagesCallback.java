/*
 * Receives the subpage list requested after a language is chosen. A null list is only logged.
 * Otherwise the list is kept on the presenter and passed to the shared realm as a RealmList, and
 * then subpagesLoaded is set before checkReady.
 */
package pl.galvafen.app.start_section.start;

import android.util.Log;

import io.realm.RealmList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import pl.galvafen.app.start_section.b.ContentItem;

class SubpagesCallback implements Callback<List<ContentItem>> {
    final StartPresenter presenter;

    SubpagesCallback(StartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<List<ContentItem>> call, Throwable t) {
        // A failure is only logged. subpagesLoaded stays as it was, and checkReady is not called.
        Log.e("AppInfo", "Suboages fetch failed");
    }

    @Override
    public void onResponse(Call<List<ContentItem>> call, Response<List<ContentItem>> response) {

        presenter.subpages = response.a();
        if (presenter.subpages == null) {
            Log.e("AppInfo", response.e());
        } else {
            presenter.realm.a();
            presenter.realm.b(ContentItem.class).a().p();
            RealmList<ContentItem> list = new RealmList<>();
            list.addAll(presenter.subpages);
            presenter.realm.c(list);
            presenter.realm.d();
            // The flag is set only after all the realm steps, so checkReady sees it once the list
            // has been passed on.
            presenter.subpagesLoaded = true;
            presenter.checkReady();
        }
    }
}
