/*
 * Coordinates the start-up requests and holds their results in package fields that the callbacks
 * write directly: config, subpages, tags, login state and three readiness flags. Each request
 * builds a JSON body and enqueues a callback from this package. A newer config goes through
 * processAppConfig, which stores the language list and config and starts PreloadThread to download
 * icons off the main thread. The Realm opened in the constructor is used by the callbacks and
 * closed by detachView.
 */
package pl.belrador.app.start_section.start;

import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.Gson;

import app.api2.ApiClient;
import app.api2.ApiService;
import app.api.model.StatusResponse;
import app.storage.FileStorage;

import io.realm.Realm;

import retrofit2.Call;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.category_coupons.list.model.Tag;
import pl.belrador.app.start_section.model2.UserInfo;
import pl.belrador.app.start_section.model.LocalizedInfo;
import pl.belrador.app.start_section.model.menu.LangTranslation;
import pl.belrador.app.start_section.model.menu.MenuModule;
import pl.belrador.app.start_section.model.config.CaseInsensitiveKey;
import pl.belrador.app.start_section.model.config.IconMappedConfig;
import pl.belrador.app.utils.UserSessionStore;

public class StartPresenter implements StartPresenterContract {
	IconMappedConfig appInfo;
	List<LocalizedInfo> subpages;
	List<Tag> tags;
	/**
	 * Stays null until checkLoginState runs. Afterwards 0 means no token or valid user info, 1
	 * means user info is pending, and 2 means the session was rejected.
	 */
	Integer loginState;
	boolean configLoaded = false;
	private boolean initialized = false;
	boolean subpagesLoaded = false;
	boolean appVersionChecked = false;
	private ApiService api;
	StartView view;
	Realm realm;

	public StartPresenter(StartView view, ApiService service) {
		this.api = service;
		this.view = view;
		this.realm = Realm.getDefaultInstance();
	}

	/**
	 * Runs on PreloadThread because the downloads block. Each entry with both a key and a url is
	 * fetched and saved under its key in the SVG folder, and failed downloads are skipped.
	 */
	final void preloadSvgs() {
		if (appInfo.getMapIconsSvg() != null) {
			for (Map.Entry<String, String> entry : appInfo.getMapIconsSvg().entrySet()) {
				if (entry.getKey() != null && entry.getValue() != null) {
					InputStream is = openStream(entry.getValue());
					if (is != null) {
						FileStorage.peekInstance().saveStream(is, entry.getKey(), FileStorage.MediaFolder.SVGs);
					}
				}
			}
		}
	}

	private void startPreloadThread() {
		PreloadThread thread = new PreloadThread(this);
		thread.start();
	}

	/**
	 * Needs appInfo set. Languages come from the first module's translations, so entries pl with a
	 * translation and en with a blank one give [pl]. With no modules the list is empty and the
	 * chooser shows empty.
	 */
	final void processAppConfig() {
		List<CaseInsensitiveKey> list = new ArrayList<>();
		if (appInfo.getModules().size() > 0) {
			for (LangTranslation lang : appInfo.getModules().get(0).getLang()) {
				if (lang.getTranslation() != null && !lang.getTranslation().equals("") && !lang.getTranslation().isEmpty()) {
					CaseInsensitiveKey key = new CaseInsensitiveKey();
					key.setValue(lang.getLang());
					list.add(key);
				}
			}
		}
		ThisApplication.getSettings().setAppLangs(list);
		// Each module's icon url is added under the module name, replacing any entry with that
		// name, so preloadSvgs fetches these too.
		for (MenuModule module : appInfo.getModules()) {
			appInfo.getMapIconsSvg().put(module.getName(), module.getUrlIconSvg());
		}
		ThisApplication.getSettings().setAppInfo(appInfo);
		startPreloadThread();
	}

	@Override
	public void detachView() {
		realm.close();
	}

	public boolean isAppVersionChecked() {
		return appVersionChecked;
	}

	public void registerDevice() {
		// Sends the Android id as uuid and the advertising id as android_id.
		JsonObject params = new JsonObject();
		params.add("uuid", new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext()).getAndroidId()));
		params.add("android_id", new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext()).getAdvertisingId(view.getContext())));

		Call<StatusResponse> call = api.loginUser(params);
		call.enqueue(new LoginCallback(this));
	}

	public void fetchSubpages() {
		// Needs the current language set, as selectLanguage does first.
		JsonObject params = new JsonObject();
		params.add("uuid", new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext()).getAndroidId()));
		params.add("lang", new Gson().toJsonTree(ThisApplication.getSettings().getCurrentAppLang().getValue()));
		Call<List<LocalizedInfo>> call = api.fetchSubsites(params);
		call.enqueue(new SubpagesCallback(this));
	}


	public void fetchTags() {
		JsonObject params = new JsonObject();
		params.add("uuid", new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext()).getAndroidId()));
		// The tag language is fixed, unlike the subpages request.
		params.add("lang", new Gson().toJsonTree("pl"));
		Call<List<Tag>> call = api.fetchTags(params);
		call.enqueue(new TagsCallback(this));
	}


	public void fetchUserInfo() {
		// Uses a service created here rather than the one given to the constructor.
		ApiService api2 = ApiClient.createService(ApiService.class);
		JsonObject params = new JsonObject();
		params.add("token", new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext()).getUserToken(view.getContext())));
		Call<UserInfo> call = api2.fetchUserInfo(params);
		call.enqueue(new UserInfoCallback(this));
	}

	public Integer getLoginState() {
		return loginState;
	}

	public void fetchAppInfo() {
		JsonObject params = new JsonObject();
		// The Android id is sent under the token key.
		params.add("token", new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext()).getAndroidId()));

		Call<IconMappedConfig> call = api.fetchAppInfo(params);
		call.enqueue(new AppInfoCallback(this));
	}

	public void checkLoginState() {
		String token = UserSessionStore.getInstance(view.getContext()).getUserToken(view.getContext());

		// A stored token means a session to verify, so the state is 1 until UserInfoCallback
		// decides. No token goes straight to 0.
		if (!token.isEmpty()) {
			loginState = 1;
			fetchUserInfo();
		} else {
			loginState = 0;
		}

	}

	/**
	 * Returns the open response stream only for HTTP 200. Any other code or an IOException gives
	 * null, which preloadSvgs skips.
	 */
	private InputStream openStream(String url) {
		InputStream is = null;
		try {
			URL imageUrl = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			conn.connect();

			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				is = conn.getInputStream();
			}
		} catch (IOException e) {
		}
		return is;
	}

	public boolean checkReady() {
		// Logs only when config, subpages and the version flag are all set; the result is false in
		// every case.
		if (configLoaded && subpagesLoaded && appVersionChecked) {
			Log.e("Check", "ready!");
		}
		return false;
	}
}
