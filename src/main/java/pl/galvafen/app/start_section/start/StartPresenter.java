/*
 * Holds the startup state shared by the activity, the network callbacks and the SVG thread. Each
 * fetch method builds a JSON body keyed by a device id and queues a call. Its callback writes back
 * into this object's package-private fields: the app config, subpages, tags and login state. The
 * three flags ready, subpagesLoaded and tagsLoaded are set by those callbacks and tested together
 * in checkReady. A new config is turned into a language list and an icon map in saveStartupData,
 * and then a thread downloads the SVG icons and asks the view to show languages.
 */
package pl.galvafen.app.start_section.start;

import android.util.Log;

import c.d.b.p;

import com.google.gson.JsonObject;

import app.api.ApiClient;
import app.api.ApiService;
import app.startup.App;
import app.storage.FileStorage;

import io.realm.Realm;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.galvafen.app.controllers.category_coupons.list.model.RealmTag;
import pl.galvafen.app.start_section.b.ContentItem;
import pl.galvafen.app.start_section.b.a.ModuleConfig;
import pl.galvafen.app.start_section.b.a.Translation;
import pl.galvafen.app.start_section.config.AppConfigWithIcons;
import pl.galvafen.app.start_section.config.CaseInsensitiveString;
import pl.galvafen.app.utils.SessionManager;

public class StartPresenter implements StartContract {

    private ApiService api;
    StartView view;
    Realm realm;
    AppConfigWithIcons appInfo;
    /**
     * This is set by the login callback, the SVG thread and the app-info callback. Together with
     * subpagesLoaded and tagsLoaded, it is what checkReady tests.
     */
    boolean ready = false;
    private boolean started = false;
    boolean subpagesLoaded = false;
    boolean tagsLoaded = false;

    List<ContentItem> subpages;
    // 0: no saved token or user verified, 1: verifying saved token, 2: verification failed
    Integer loginState;
    List<RealmTag> tags;

    public StartPresenter(final StartView view, ApiService api) {
        this.api = api;
        this.view = view;
        // The realm kept here is used by every callback and closed in detachView.
        this.realm = Realm.l();
    }

    /**
     * This runs on SvgLoadThread. For each entry with both a name and a URL, the URL is downloaded
     * and saved under the name in the SVGs folder. A download that fails or does not return 200 is
     * skipped, and a null map does nothing.
     */
    final void cacheSvgs() {
        if (appInfo.getMapIconsSvg() != null) {
            for (Map.Entry<String, String> entry : appInfo.getMapIconsSvg().entrySet()) {
                if (entry.getKey() != null)
                    if (entry.getValue() != null) {
                        InputStream stream = openStream(entry.getValue());
                        if (stream != null) {
                            FileStorage.peekInstance().saveStream(stream, entry.getKey(), FileStorage.MediaFolder.SVGs);
                        }
                    }
            }
        }
    }

    private void startCacheThread() {
        SvgLoadThread cachingTask = new SvgLoadThread(this);
        cachingTask.start();
    }

    /**
     * Languages are those with a non-empty translation in the first module. For example,
     * translations en to "Home" and de to "" give the list [en]. With no modules, the list is
     * empty.
     */
    final void saveStartupData() {
        List<CaseInsensitiveString> list = new ArrayList<>();
        if (appInfo.getModules().size() > 0) {
            for (Translation translation : appInfo.getModules().get(0).getLang()) {
                if (translation.getTranslate() != null && !translation.getTranslate().equals("") && !translation.getTranslate().isEmpty()) {
                    CaseInsensitiveString s = new CaseInsensitiveString();
                    s.setValue(translation.getLang());
                    list.add(s);
                }
            }
        }
        App.getSettings().setLanguages(list);

        // Each module's SVG URL is put in the icon map under the module name, so a later module
        // with the same name replaces the earlier URL. The config is saved after this, so it
        // carries the merged map.
        for (ModuleConfig moduleConfig : appInfo.getModules()) {
            appInfo.getMapIconsSvg().put(moduleConfig.getName(), moduleConfig.getUrlIconSvg());
        }
        App.getSettings().setAppConfig(appInfo);
        // The thread ends by setting ready and calling showLanguages.
        startCacheThread();
    }

    @Override
    public void detachView() {
        realm.close();
    }


    public boolean isTagsLoaded() {
        return tagsLoaded;
    }

    public void loginDevice() {
        JsonObject body = new JsonObject();
        // The getAndroidId value goes under "uuid" and the getAdvertisingId value under
        // "android_id".
        body.a("uuid", new p().b(SessionManager.getInstance( view.getContext( ) ).getAndroidId()));
        body.a("android_id", new p().b(SessionManager.getInstance( view.getContext( ) ).getAdvertisingId(view.getContext())));
        api.login(body).enqueue(new LoginCallback(this));
    }

    public void fetchSubpages() {
        JsonObject body = new JsonObject();
        body.a("uuid", new p().b(SessionManager.getInstance( view.getContext( ) ).getAndroidId()));
        // A language must already be chosen, because its value is read here.
        body.a("lang", new p().b(App.getSettings().getLanguage().getValue()));
        api.listSubsites(body).enqueue(new SubpagesCallback(this));
    }

    public void fetchTags() {
        JsonObject body = new JsonObject();
        body.a("uuid", new p().b(SessionManager.getInstance( view.getContext( ) ).getAndroidId()));
        // The tag request always sends the fixed language "pl".
        body.a("lang", new p().b("pl"));
        api.listTags(body).enqueue(new TagsCallback(this));
    }


    public void fetchUserInfo() {
        // This call uses its own ApiService from ApiClient rather than the one given to the
        // constructor, and it sends the saved user token.
        ApiService api = ApiClient.create(ApiService.class);
        JsonObject body = new JsonObject();
        body.a("token", new p().b(SessionManager.getInstance( view.getContext( ) ).getUserToken(view.getContext())));
        api.getUserInfo(body).enqueue(new UserInfoCallback( this ));
    }

    public Integer getLoginState() {
        return loginState;
    }

    public void fetchAppInfo() {
        JsonObject body = new JsonObject();
        // The getAndroidId value is sent under the key "token".
        body.a("token", new p().b(SessionManager.getInstance( view.getContext( ) ).getAndroidId()));
        api.getAppInfo(body).enqueue(new AppInfoCallback( this ));
    }

    /**
     * A non-empty saved token sets state 1 and starts the user-info request, which later moves the
     * state to 0 or 2. An empty token sets 0 at once.
     */
    public void checkSavedToken() {
        if (!SessionManager.getInstance( view.getContext( ) ).getUserToken(view.getContext()).isEmpty()) {
            loginState = 1;
            fetchUserInfo();

        } else {
            loginState = 0;
        }
    }

    /**
     * Returns the response stream for a GET that answers 200. Any other status gives null, and so
     * does an IOException, including a malformed URL.
     */
    private InputStream openStream(String url) {

        HttpURLConnection connection;
        InputStream stream = null;
        try {
            URL mUrl = new URL(url);

            connection = (HttpURLConnection) mUrl.openConnection();
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            connection.connect();

            if (connection.getResponseCode() == 200) {
                stream = connection.getInputStream();
                return stream;
            }
        } catch (IOException e) {
            return null;
        }
        return stream;
    }

    /**
     * Only logs once the config, subpages and tags are all in. Screen changes are made by
     * navigateNext.
     */
    public boolean checkReady() {
        if (ready && subpagesLoaded && tagsLoaded) {
            Log.e("Check", "ready!");
        }

        return false;
    }


}
