/*
 * Runs the start screen: fades in the logo, keeps push action ids from the launching intent, and
 * starts the presenter's registration, config and login-state requests. Once the config is
 * processed the presenter calls back to show the language choice, and choosing a language fetches
 * subpages and tags and runs InitTask. openNextScreen is the join point called by InitTask and by
 * the tags and user info callbacks. It routes only once both dataLoaded and the presenter's
 * version flag are set, so whichever call comes last opens the next screen.
 */
package pl.belrador.app.start_section.start;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.android.gms.analytics.Tracker;
import com.google.android.material.snackbar.Snackbar;

import app.api2.ApiClient;
import app.api2.ApiService;
import app.ui.base2.BaseActivity;
import app.ui.annotation.ActivityConfig;
import pl.belrador.app.R;
import pl.belrador.app.activities.HelpActivity;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.qblib.views.CalendarView;
import pl.belrador.app.start_section.login.LoginActivity;
import pl.belrador.app.start_section.model.config.CaseInsensitiveKey;
import pl.belrador.app.utils.UiStyles;
import pl.belrador.app.views.LanguageView;

@ActivityConfig(R.layout.fragment_start)
public class StartActivity extends BaseActivity implements StartView {
    @BindView(R.id.content)
    protected View content;
    @BindView(R.id.start_language)
    protected LanguageView languageView;
    @BindView(R.id.start_progress)
    protected ProgressBar progressBar;
    @BindView(R.id.login_image_loading)
    protected ImageView imageView;

    private StartPresenter presenter;
    private Integer actionId;
    private Integer actionDetailId;
    /**
     * Set by InitTask after fonts load; it is one of the two conditions openNextScreen waits for.
     */
    boolean dataLoaded;
    private Snackbar noInternetSnackbar;

    @Override
    public void openNextScreen() {
        if (dataLoaded && presenter.isAppVersionChecked()) {
            // Login state 2 leads to login and 0 to the main screen, each with the action ids as
            // extras, unless the intro flag sends the user to HelpActivity without them. State 1,
            // while user info is pending, matches no case, so nothing opens until UserInfoCallback
            // sets 0 or 2 and calls again. finish() keeps back from returning to this screen.
            switch (presenter.getLoginState()) {
                case 2:
                    if (ThisApplication.getSettings().isIntroShown()) {
                        openActivity(HelpActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        if (actionId != null) {
                            bundle.putInt("action_id", actionId);
                            Log.e("ACTION", actionId + "");
                        }
                        if (actionDetailId != null) {
                            bundle.putInt("action_detail_id", actionDetailId);
                        }
                        openActivity(LoginActivity.class, bundle);
                    }
                    finish();
                    break;
                case 0:
                    if (ThisApplication.getSettings().isIntroShown()) {
                        openActivity(HelpActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        if (actionId != null) {
                            bundle.putInt("action_id", actionId);
                            Log.e("ACTION", actionId + "");
                        }
                        if (actionDetailId != null) {
                            bundle.putInt("action_detail_id", actionDetailId);
                        }
                        openActivity(MainActivity.class, bundle);
                    }
                    finish();
                    break;
            }
        }
    }

    @Override
    public void showLanguageChoice() {

        // A single language is chosen straight away; otherwise the chooser is shown and its pick
        // arrives through selectLanguage, wired in onCreate.
        if (ThisApplication.getSettings().getAppLangs().size() == 1) {
            selectLanguage(ThisApplication.getSettings().getAppLangs().get(0));
        } else {
            showLoading(true);
            languageView.setLanguages(ThisApplication.getSettings().getAppLangs());
            languageView.applyStyles();
        }
    }

    @Override
    public void showNoInternet() {

        // The snackbar stays until dismissed. Retry re-sends registration and the config request
        // only when the network is up. When it is not, isNetworkAvailable shows a new snackbar and
        // the field then holds that newest one.
        Snackbar snackbar = Snackbar.make(content, getString(R.string.no_internet_connection), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(getString(R.string.no_internet_connection_retry_btn), view -> {

            if (isNetworkAvailable()) {
                showLoading(false);
                presenter.registerDevice();
                presenter.fetchAppInfo();
                if (noInternetSnackbar != null) {
                    noInternetSnackbar.dismiss();
                }
            }
        });
        snackbar.setActionTextColor(UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.alternativeColor));
        noInternetSnackbar = snackbar;
        noInternetSnackbar.show();
    }

    /***
     * Check is internet connection available, shows the retry snackbar if not
     * @return boolean, is internet available
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Besides answering, it shows the retry snackbar when there is no connection, so callers
        // need not.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            return true;
        } else {
            showNoInternet();
            return false;
        }
    }

    public void startInitTask() {
        InitTask task = new InitTask(this);
        task.execute();
    }

    /**
     * true shows the language chooser and hides the progress bar, and false does the reverse. Only
     * VISIBLE and INVISIBLE are swapped, so a view set to GONE is left alone.
     */
    public void showLoading(boolean state) {
        if (state) {
            if (progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.INVISIBLE);
            }
            if (languageView.getVisibility() == View.INVISIBLE) {
                languageView.setVisibility(View.VISIBLE);
            }
        } else {
            if (progressBar.getVisibility() == View.INVISIBLE) {
                progressBar.setVisibility(View.VISIBLE);
            }
            if (languageView.getVisibility() == View.VISIBLE) {
                languageView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /* Activity lifecycle */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads push extras before the presenter is built; the same intent's extras are read again
        // below.
        onNewIntent(getIntent());
        presenter = new StartPresenter(this, ApiClient.createService(ApiService.class));
        // The logo fades from 10% to full opacity over 1.9 seconds.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(imageView, View.ALPHA, 0.1f, 1f);
        fadeIn.setDuration(1900);

        fadeIn.start();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras != null) {
                if (extras.containsKey("action_id")) {
                    actionId = extras.getInt("action_id");
                }
                if (extras.containsKey("action_detail_id")) {
                    actionDetailId = extras.getInt("action_detail_id");
                }
            }
        }
        onSetupComplete();
        // Set before the requests below are sent, so the chooser can report a pick.
        languageView.setOnLanguageChoose(this::selectLanguage);

        Tracker tracker = ((ThisApplication) getApplication()).getTracker();

        if (tracker != null) {
            tracker.setScreenName("Loading");
            tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
        }

        // Progress shows while the requests run. checkLoginState sets the login state
        // synchronously, and for a stored token it adds the user info request.
        showLoading(false);
        presenter.registerDevice();
        presenter.fetchAppInfo();
        presenter.checkLoginState();
    }

    public void onSetupComplete() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the presenter's Realm instance, which the callbacks write through.
        presenter.detachView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only keys that are present overwrite the ids, so an intent without them keeps earlier
        // values.
        Bundle extras = intent.getExtras();
        Log.e("PUSH", "START");
        if (extras != null) {
            if (extras.containsKey("action_id")) {
                actionId = intent.getExtras().getInt("action_id");
                Log.e("PUSH", "START ACTION NEW: " + actionId);
            }
            if (extras.containsKey("action_detail_id")) {
                actionDetailId = intent.getExtras().getInt("action_detail_id");
                Log.e("PUSH", "START ACTION DETAILS NEW: " + actionDetailId);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The language is stored first because fetchSubpages sends it. Month names are then set up for
     * the calendar, and InitTask leads on to routing.
     */
    private void selectLanguage(CaseInsensitiveKey key) {
        ThisApplication.getSettings().setCurrentAppLang(key);
        presenter.fetchSubpages();
        presenter.fetchTags();
        CalendarView.initMonthNames(this);
        showLoading(false);
        startInitTask();
    }
}
