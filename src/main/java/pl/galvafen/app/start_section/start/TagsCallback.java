/*
 * Receives the tag list and passes it to the presenter's realm, then sets tagsLoaded and calls
 * navigateNext. For each tag, a Tag2 query on its id is checked, and a null result leads to a new
 * Tag2 that is not subscribed. A failed call also sets tagsLoaded and navigates, so startup goes
 * on without the tag list.
 */
package pl.galvafen.app.start_section.start;

import android.util.Log;

import io.realm.RealmList;
import io.realm.RealmQuery;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import pl.galvafen.app.controllers.category_coupons.list.model.RealmTag;
import pl.galvafen.app.controllers.tags.model.Tag2;

class TagsCallback implements Callback<List<RealmTag>> {
    final StartPresenter presenter;

    TagsCallback(StartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<List<RealmTag>> call, Throwable t) {
        Log.e("AppInfo", "Subpages fetch failed");
        // Counting tags as loaded on failure lets navigateNext proceed once fonts are done.
        presenter.tagsLoaded = true;
        presenter.view.navigateNext();
    }

    @Override
    public void onResponse(Call<List<RealmTag>> call, Response<List<RealmTag>> response) {
        presenter.tags = response.a();
        // With a null list, tagsLoaded is left unchanged and navigateNext is not called here.
        if (presenter.tags == null) {
            Log.e("tags", response.e());
        } else {
            presenter.realm.a();
            presenter.realm.b(RealmTag.class).a().p();
            RealmList<RealmTag> list = new RealmList<>();
            list.addAll(presenter.tags);
            for (RealmTag tag : presenter.tags) {
                RealmQuery<Tag2> query = presenter.realm.b(Tag2.class);
                // A null result leads to a Tag2 with subscribed false, this tag's id and its topic
                // name as the name.
                query.a("id", tag.getId());
                if (query.b() == null) {
                    Tag2 tagNew = new Tag2();
                    tagNew.updateSubscribed(false);
                    tagNew.setId(tag.getId());
                    tagNew.setName(tag.getTopicName());
                    presenter.realm.c(tagNew);
                }
            }
            // The whole RealmTag list is passed on after any new Tag2 records, between the same
            // outer realm calls.
            presenter.realm.c(list);
            presenter.realm.d();
            presenter.tagsLoaded = true;
            presenter.view.navigateNext();
        }
    }
}
