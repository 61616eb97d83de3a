package pl.belrador.app.start_section.start;

import android.util.Log;

import io.realm.RealmList;
import io.realm.RealmQuery;

import j.Call;
import j.Callback;
import j.Response;

import java.util.List;

import pl.belrador.app.controllers.category_coupons.list.model.Tag;
import pl.belrador.app.controllers.tags.model.TagItem;

/**
 * Caches tags and makes sure every tag has a TagItem that holds its subscription state.
 */
class TagsCallback implements Callback<List<Tag>> {
	final StartPresenter presenter;

	TagsCallback(StartPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onFailure(Call<List<Tag>> call, Throwable t) {
		Log.e("AppInfo", "Subpages fetch failed");
	}

	@Override
	public void onResponse(Call<List<Tag>> call, Response<List<Tag>> response) {
		presenter.tags = response.a();
		if (presenter.tags == null) {
			Log.e("tags", response.e());
		} else {
			presenter.realm.a();
			presenter.realm.b(Tag.class).a().p();
			RealmList<Tag> list = new RealmList<>();
			list.addAll(presenter.tags);

			for (Tag tag : presenter.tags) {

				// Existing TagItems are left as they are, so subscriptions already saved are not
				// reset.
				RealmQuery<TagItem> query = presenter.realm.b(TagItem.class);
				query.a("id", tag.getId());
				TagItem item = query.b();
				if (item == null) {
					item = new TagItem();
					item.setSubscribed(false);
					item.setId(tag.getId());
					item.setName(tag.getTopicName());
					presenter.realm.c(item);
				}
			}

			presenter.realm.c(list);
			presenter.realm.d();
			// Receiving tags marks the version as checked, which unblocks openNextScreen.
			presenter.appVersionChecked = true;
			presenter.view.openNextScreen();
		}
	}
}
