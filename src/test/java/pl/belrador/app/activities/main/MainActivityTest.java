package pl.belrador.app.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.google.gson.JsonObject;

import io.realm.Realm;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api2.ApiClient;
import app.api2.ApiService;
import pl.belrador.app.R;
import pl.belrador.app.TestSupport;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.dashboard.LayoutKController;
import pl.belrador.app.controllers.user_history.HistoryController;
import pl.belrador.app.start_section.model.config.CaseInsensitiveKey;
import pl.belrador.app.start_section.model.config.IconMappedConfig;
import pl.belrador.app.start_section.model2.UserInfo;
import pl.belrador.app.utils.UserSessionStore;

/** J07-J09: the main activity with the dashboard the config names and the user panel. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @Test
    public void signedInDashboardAndPanelThenLogoutGivesGuestDashboard() throws Exception {
        storeConfig("K");
        signIn();
        MainActivity activity = start();

        Controller dashboard = top(activity);
        assertTrue(dashboard instanceof LayoutKController);
        assertEquals(20, tiles(dashboard).getAdapter().getItemCount());
        assertEquals(View.GONE, dashboard.getView().findViewById(R.id.login_city_btn).getVisibility());
        assertEquals("Anna Nowak", activity.userName.getText().toString());
        assertEquals("120 pkt", activity.userPoints.getText().toString());
        assertEquals("2900000000018", activity.eanText.getText().toString());
        assertNotNull(activity.eanView.getDrawable());
        assertEquals("5%", activity.discountText.getText().toString());
        activity.rightItemsLinear.getChildAt(0).performClick();
        settle();
        assertTrue(top(activity) instanceof HistoryController);

        activity.logOutBtn.performClick();
        settle();
        Controller guest = top(activity);
        assertNotSame(dashboard, guest);
        assertEquals(18, tiles(guest).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, guest.getView().findViewById(R.id.login_city_btn).getVisibility());
        assertEquals(View.VISIBLE, activity.userRegister.getVisibility());
        assertEquals("", UserSessionStore.getInstance(activity).getUserToken(activity));
    }

    @Test
    public void rejectedTokenIsDropped() throws Exception {
        storeConfig("K");
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        UserSessionStore.getInstance(app).saveUserToken("expired", app);
        start();

        TestSupport.waitUntil(() -> UserSessionStore.getInstance(app).getUserToken(app).isEmpty());
        assertEquals(0, Realm.getDefaultInstance().where(UserInfo.class).findAll().size());
    }

    /** The config the start screen stores (app/info), with the given layout letter, and Polish chosen. */
    public static void storeConfig(String layout) throws Exception {
        IconMappedConfig config = ApiClient.createService(ApiService.class).fetchAppInfo(new JsonObject()).execute().body();
        config.setLayout(layout);
        ThisApplication.getSettings().setAppInfo(config);
        CaseInsensitiveKey lang = new CaseInsensitiveKey();
        lang.setValue("pl");
        ThisApplication.getSettings().setCurrentAppLang(lang);
        Application app = RuntimeEnvironment.getApplication();
        UserSessionStore.getInstance(app).saveUserToken("", app);
    }

    /** Signs anna in as the login screen does: token stored, then the user from user/info kept in Realm. */
    public static void signIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApiService api = ApiClient.createService(ApiService.class);
        JsonObject body = new JsonObject();
        body.addProperty("email", "anna.nowak@example.com");
        body.addProperty("password", "Haslo123!");
        String token = api.loginWithEmail(body).execute().body().getToken();
        UserSessionStore.getInstance(app).saveUserToken(token, app);
        JsonObject params = new JsonObject();
        params.addProperty("token", token);
        UserInfo user = api.fetchUserInfo(params).execute().body();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(user);
        realm.commitTransaction();
    }

    public static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static Controller top(MainActivity activity) {
        Router router = Conductor.attachRouter(activity, activity.findViewById(R.id.controller_container), null);
        return router.getBackstack().get(router.getBackstackSize() - 1).controller();
    }

    static RecyclerView tiles(Controller dashboard) {
        return dashboard.getView().findViewById(R.id.layout_main_recycler_view);
    }
}
