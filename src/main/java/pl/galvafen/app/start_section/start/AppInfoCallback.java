/*
 * Handles the reply to the app-info request sent by StartPresenter.fetchAppInfo. A failed call
 * shows the retry snackbar, and a reply with no config object is only logged. Otherwise the
 * config's update time is compared with a number read from the session store. Either
 * saveStartupData runs, and its SVG thread later sets ready, or the ready, subpages and tags flags
 * are all set here and checkReady is called.
 */
package pl.galvafen.app.start_section.start;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import pl.galvafen.app.start_section.config.AppConfigWithIcons;
import pl.galvafen.app.utils.SessionManager;

class AppInfoCallback implements Callback<AppConfigWithIcons> {

    final StartPresenter presenter;

    AppInfoCallback(StartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<AppConfigWithIcons> call, Throwable t) {
        Log.e("AppInfo", "AppInfo Fail");
        presenter.view.showRetrySnackbar();
    }

    @Override
    public void onResponse(Call<AppConfigWithIcons> call, Response<AppConfigWithIcons> response) {
        presenter.appInfo = response.a();
        if (presenter.appInfo == null) {
            Log.e("AppInfo", response.e());
        } else {
            // The stored getUniqueId value is parsed as a long. A value of zero always forces a
            // save.
            long timer = Long.parseLong(SessionManager.getInstance(presenter.view.getContext()).getUniqueId( presenter.view.getContext()));

            // A save happens when the reply's update time is empty, when the stored value is zero,
            // or when the reply's time is larger. For example, 1500 against a stored 1200 saves,
            // while 1200 against 1200 skips.
            if (presenter.appInfo.getUpdateTime().equals("") || timer == 0) {
                presenter.saveStartupData();
            } else {
                if ( Long.parseLong( presenter.appInfo.getUpdateTime() ) > timer) {
                    presenter.saveStartupData();
                } else {
                    // Skipping the save sets all three flags that checkReady tests, so no subpage
                    // or tag reply is needed for them.
                    presenter.ready = true;
                    presenter.subpagesLoaded = true;
                    presenter.tagsLoaded = true;
                    presenter.checkReady();
                }
            }
        }
    }
}
