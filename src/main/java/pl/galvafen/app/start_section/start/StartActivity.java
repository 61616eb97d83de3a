/*
 * Drives the splash screen at startup. On creation it reads action ids from the launching intent
 * and fades in a logo. It then asks StartPresenter to log the device in, fetch the app config and
 * check any saved user token. After the presenter's SVG thread finishes, showLanguages runs, and
 * choosing a language starts the subpage and tag requests plus a StartupTask that loads fonts.
 * navigateNext is called from the font task and from the tag and user-info callbacks, and it opens
 * the next screen only once fonts are done and tags are marked loaded.
 */
package pl.galvafen.app.start_section.start;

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

import app.api.ApiClient;
import app.api.ApiService;
import app.startup.App;
import app.ui.base.BaseActivity;
import app.ui.annotation.ActivityConfig;
import app.core.base.common.date.DateHelper;
import app.core.base.ui.SettingsActivity;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.start_section.login.LoginActivity;
import pl.galvafen.app.start_section.config.CaseInsensitiveString;
import pl.galvafen.app.utils.Tools;
import pl.galvafen.app.views.LanguageSelectorView;
import pl.belrador.app.R;

@ActivityConfig(R.layout.fragment_vp_mp3)
public class StartActivity extends BaseActivity implements StartView {

    /**
     * StartupTask sets this when font loading finishes, and navigateNext does nothing until it is
     * true. It is package-private so the task can write it.
     */
    boolean asyncDone;
    private StartPresenter presenter;
    @BindView(R.id.dark)
    protected View content;
    @BindView(R.id.menu_item_4_linear_selector)
    protected ImageView imageView;
    @BindView(R.id.timeTV)
    protected LanguageSelectorView languageView;
    private Snackbar snackbar;
    @BindView(R.id.time_image)
    protected ProgressBar progressBar;
    /**
     * These ids come from the intent extras "action_id" and "action_detail_id". Null means the
     * extra was absent, and then the key is left out of the bundle passed to the next screen.
     */
    private Integer actionId;
    private Integer actionDetailId;

    @Override
    public void showLanguages() {
        // With exactly one language, the selector is skipped and that language is chosen at once.
        // Any other count, including zero, fills and shows the selector.
        if (App.getSettings().getLanguages().size() == 1) {
            onLanguageChosen(App.getSettings().getLanguages().get(0));
        } else {
            setLoading(true);
            languageView.setLanguages(App.getSettings().getLanguages());
            languageView.applyStyles();
        }
    }

    @Override
    public void showRetrySnackbar() {
         // The snackbar is made with LENGTH_INDEFINITE, so it does not time out. Its action does
         // nothing while offline; with a network it shows the progress bar and resends the login
         // and app-info requests.
         snackbar = Snackbar.make(content, getString(R.string.menu_user_version_btn), Snackbar.LENGTH_INDEFINITE)
                        .setAction(getString(R.string.minimum_password), view -> {
                            // When offline, isNetworkAvailable itself calls showRetrySnackbar, so
                            // each tap with no network replaces the snackbar field with a new one.
                            if (isNetworkAvailable()) {
                                setLoading(false);
                                presenter.loginDevice();
                                presenter.fetchAppInfo();
                                if (snackbar != null) {
                                    snackbar.c();
                                }
                            }
                        });
        snackbar.e(Tools.getColor(getApplicationContext(), Tools.ColorRole.alternativeColor));
        this.snackbar.k();
    }

    /**
     * A null active network counts as offline. When offline, this method also shows the retry
     * snackbar.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        if (!isConnected) {
            showRetrySnackbar();
        }
        return isConnected;
    }

    /**
     * A new task is made on each call because an AsyncTask instance can execute only once.
     */
    public void runStartupTask() {
        StartupTask asyncTask = new StartupTask( this);
        asyncTask.execute();
    }

    public void onViewsReady() {

    }

    /**
     * true hides the progress bar and shows the language selector; false does the opposite. Each
     * change is made only from the opposite VISIBLE/INVISIBLE state, so a view that is GONE is
     * left as it is.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            if (progressBar.getVisibility() == View.VISIBLE)
                progressBar.setVisibility(View.INVISIBLE);
            if (languageView.getVisibility() == View.INVISIBLE)
                languageView.setVisibility(View.VISIBLE);
        } else {
            if (progressBar.getVisibility() == View.INVISIBLE)
                progressBar.setVisibility(View.VISIBLE);
            if (languageView.getVisibility() == View.VISIBLE)
                languageView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public void navigateNext() {
        // This is called from several callbacks, so whichever of the font task and the tag
        // callback finishes last triggers navigation.
        if (asyncDone) {
            if (this.presenter.isTagsLoaded( ) ) {
                // State 1 means the saved token is still being checked. It matches no case, so
                // nothing happens until UserInfoCallback sets 0 or 2 and calls this again.
                Integer state = this.presenter.getLoginState( );
                switch (state) {
                    case 0:
                        // Both states open SettingsActivity when isSetupDone is true. Otherwise
                        // state 0 opens MainActivity with the action ids, and state 2 opens
                        // LoginActivity with them.
                        if ( App.getSettings( ).isSetupDone( ) ) {
                            openActivity( SettingsActivity.class );
                        } else {
                            Bundle bundle = new Bundle( );
                            if ( actionId != null ) {
                                bundle.putInt( "action_id" , actionId );
                                Log.e( "ACTION" , actionId + "" );
                            }
                            if ( actionDetailId != null ) {
                                bundle.putInt( "action_detail_id" , actionDetailId );
                            }
                            openActivityWithBundle( MainActivity.class , bundle );

                        }
                        // finish removes this screen from the back stack, so Back does not return
                        // to the splash.
                        finish();
                        break;
                    case 2:
                        if ( App.getSettings( ).isSetupDone( ) ) {
                            openActivity( SettingsActivity.class );
                        } else {
                            Bundle bundle = new Bundle( );
                            if ( actionId != null ) {
                                bundle.putInt( "action_id" , actionId );
                                Log.e( "ACTION" , actionId + "" );
                            }
                            if ( actionDetailId != null ) {
                                bundle.putInt( "action_detail_id" , actionDetailId );
                            }
                            openActivityWithBundle( LoginActivity.class , bundle );
                        }
                        finish();
                        break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Action extras from the launching intent are read here through the same path used for
        // later intents.
        onNewIntent( getIntent() );
        // The presenter must exist before the language listener is set and before the requests at
        // the end of this method.
        presenter = new StartPresenter(this, ApiClient.create(ApiService.class));

        // Fades the logo from 10% to full opacity over 1.9 seconds.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(imageView, View.ALPHA, 0.1f, 1f);
        alpha.setDuration(1900);
        alpha.start();

        Bundle extras = getIntent().getExtras( );
        if ( extras != null ) {
            if ( extras != null ) {

                if ( extras.containsKey( "action_id" ) ) {
                    actionId = extras.getInt( "action_id" );
                }

                if ( extras.containsKey( "action_detail_id" ) ) {
                    actionDetailId = extras.getInt( "action_detail_id" );
                }
            }
        }

        onViewsReady();

        languageView.setOnLanguageChoose(this::onLanguageChosen);

        // Analytics are sent only when the application returns a Tracker.
        Tracker mTracker = ((App) this.getApplication()).getTracker();

        if (mTracker != null) {
            mTracker.h("Loading");
            mTracker.a(new com.google.android.gms.analytics.d_2().a());
        }

        // Show the progress bar, then queue the login and app-info calls. checkSavedToken sets
        // loginState synchronously, before any callback can read it.
        setLoading(false);
        presenter.loginDevice();
        presenter.fetchAppInfo();
        presenter.checkSavedToken();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // detachView closes the realm the presenter holds.
        presenter.detachView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Each id is overwritten only when its extra is present, so an intent without extras keeps
        // the earlier ids.
        Bundle extras = intent.getExtras();
        Log.e("PUSH" , "START");

        if ( extras != null ) {

            if ( extras.containsKey( "action_id" ) ) {
                actionId = intent.getExtras().getInt( "action_id" );
                Log.e( "PUSH" , "START ACTION NEW: " + actionId  );
            }

            if ( extras.containsKey( "action_detail_id" ) ) {
                actionDetailId = intent.getExtras().getInt( "action_detail_id" );
                Log.e( "PUSH" , "START ACTION DETAILS NEW: " + actionDetailId  );
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The language is stored before fetchSubpages, which reads it for its request. The startup
     * task then leads to navigateNext.
     */
    private void onLanguageChosen(CaseInsensitiveString language) {
        App.getSettings().setLanguage(language);
        presenter.fetchSubpages();
        presenter.fetchTags();
        DateHelper.initMonthNames(this);
        setLoading(false);
        runStartupTask();
    }

    @Override
    public Context getContext() {
        // The activity itself is the Context used by the presenter and the callbacks.
        return this;
    }
}
