/*
 * Handles the app config reply. A config newer than the stored value is processed and its icons
 * preloaded. Otherwise the three start flags are set at once and readiness is checked. A failed
 * call shows the retry snackbar.
 */
package pl.belrador.app.start_section.start;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import pl.belrador.app.start_section.model.config.IconMappedConfig;
import pl.belrador.app.utils.UserSessionStore;

class AppInfoCallback implements Callback<IconMappedConfig> {
	final StartPresenter presenter;

	AppInfoCallback(StartPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onFailure(Call<IconMappedConfig> call, Throwable t) {
		Log.e("AppInfo", "AppInfo Fail");
		presenter.view.showNoInternet();
	}

	@Override
	public void onResponse(Call<IconMappedConfig> call, Response<IconMappedConfig> response) {
		presenter.appInfo = response.body();
		if (presenter.appInfo == null) {
			Log.e("AppInfo", response.message());
		} else {
			String prevFinishDate = UserSessionStore.getInstance(presenter.view.getContext()).getUniqueId(presenter.view.getContext());
			long registerAttempt = Long.parseLong(prevFinishDate);
			// The stored value is parsed as a number, and a blank update time or a stored zero
			// forces processing. Example: stored 100 with update time 150 processes the config,
			// while update time 90 sets the flags instead.
			if (presenter.appInfo.getUpdateTime().equals("") || registerAttempt == 0) {
				presenter.processAppConfig();
			} else if (Long.parseLong(presenter.appInfo.getUpdateTime()) > registerAttempt) {
				presenter.processAppConfig();
			} else {
				presenter.configLoaded = true;
				presenter.subpagesLoaded = true;
				presenter.appVersionChecked = true;
				presenter.checkReady();
			}
		}
	}
}
