/*
 * Replaces the stored tags with the fetched list and adds a TagItem for each new tag id. It then
 * sets the presenter's version flag and asks the activity to route.
 */
package pl.belrador.app.start_section.start;

import android.util.Log;

import io.realm.RealmList;
import io.realm.RealmQuery;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import pl.belrador.app.controllers.category_coupons.list.model.Tag;
import pl.belrador.app.controllers.tags.model.TagItem;

class TagsCallback implements Callback<List<Tag>> {
	final StartPresenter presenter;

	TagsCallback(StartPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onFailure(Call<List<Tag>> call, Throwable t) {
		Log.e("AppInfo", "Subpages fetch failed");
		// Without tags the app still goes on, as it does when they arrive.
		presenter.appVersionChecked = true;
		presenter.view.openNextScreen();
	}

	@Override
	public void onResponse(Call<List<Tag>> call, Response<List<Tag>> response) {
		presenter.tags = response.body();
		// A null body only logs, so the flag stays unset and this callback does not call
		// openNextScreen.
		if (presenter.tags == null) {
			Log.e("tags", response.message());
		} else {
			presenter.realm.beginTransaction();
			presenter.realm.where(Tag.class).findAll().deleteAllFromRealm();
			RealmList<Tag> list = new RealmList<>();
			list.addAll(presenter.tags);

			for (Tag tag : presenter.tags) {

				// Existing TagItems are kept as they are, so their subscription state survives.
				// Only ids not yet stored get a new item, unsubscribed and named after the topic.
				RealmQuery<TagItem> query = presenter.realm.where(TagItem.class);
				query.equalTo("id", tag.getId());
				TagItem item = query.findFirst();
				if (item == null) {
					item = new TagItem();
					item.updateSubscribed(false);
					item.setId(tag.getId());
					item.setName(tag.getTopicName());
					presenter.realm.copyToRealmOrUpdate(item);
				}
			}

			presenter.realm.copyToRealmOrUpdate(list);
			presenter.realm.commitTransaction();
			presenter.appVersionChecked = true;
			presenter.view.openNextScreen();
		}
	}
}
