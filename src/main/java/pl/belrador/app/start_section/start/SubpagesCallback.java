/*
 * Stores the fetched localized subpages, replacing all earlier ones, and marks subpages loaded.
 */
package pl.belrador.app.start_section.start;

import android.util.Log;

import io.realm.RealmList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import pl.belrador.app.start_section.model.LocalizedInfo;

class SubpagesCallback implements Callback<List<LocalizedInfo>> {
	final StartPresenter presenter;

	SubpagesCallback(StartPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onFailure(Call<List<LocalizedInfo>> call, Throwable t) {
		// A failure only logs, so subpagesLoaded stays false.
		Log.e("AppInfo", "Suboages fetch failed");
	}

	@Override
	public void onResponse(Call<List<LocalizedInfo>> call, Response<List<LocalizedInfo>> response) {
		presenter.subpages = response.body();
		if (presenter.subpages == null) {
			Log.e("AppInfo", response.message());
		} else {
			// Deleting the old rows and writing the new ones share one transaction and are
			// committed together. A null body instead only logs and leaves the flag false.
			presenter.realm.beginTransaction();
			presenter.realm.where(LocalizedInfo.class).findAll().deleteAllFromRealm();
			RealmList<LocalizedInfo> list = new RealmList<>();
			list.addAll(presenter.subpages);
			presenter.realm.copyToRealmOrUpdate(list);
			presenter.realm.commitTransaction();
			presenter.subpagesLoaded = true;
			presenter.checkReady();
		}
	}
}
