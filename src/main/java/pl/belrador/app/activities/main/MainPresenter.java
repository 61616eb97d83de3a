/*
 * Presenter for the main screen, moving user data between a Realm cache, the API and a MainScreen
 * view, and building the dashboard tiles. The constructor opens Realm and builds the tile list
 * from the app config at once, so the view must already give a context and per-module click
 * listeners; createController reads that list to pick a dashboard. bindUserInfo fills the view
 * from the cached UserInfo, fetchUserInfo lets UserInfoCallback rewrite that cache, and logout
 * clears it. detachView closes the Realm, after which these Realm-using methods fail.
 */
package pl.belrador.app.activities.main;

import com.google.gson.JsonObject;
import com.google.gson.Gson;

import com.bluelinelabs.conductor.Controller;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;

import app.api2.ApiClient;
import app.api2.ApiService;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import rx.Subscription;

import pl.belrador.app.activities.events.PointsStream;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.dashboard.LayoutKController;
import pl.belrador.app.controllers.dashboard.LayoutAController;
import pl.belrador.app.controllers.dashboard.LayoutALessController;
import pl.belrador.app.controllers.dashboard.LayoutBController;
import pl.belrador.app.controllers.dashboard.LayoutBLessController;
import pl.belrador.app.controllers.dashboard.LayoutCController;
import pl.belrador.app.controllers.dashboard.LayoutDController;
import pl.belrador.app.controllers.dashboard.LayoutEController;
import pl.belrador.app.controllers.dashboard.LayoutFController;
import pl.belrador.app.controllers.dashboard.LayoutGController;
import pl.belrador.app.controllers.dashboard.LayoutHController;
import pl.belrador.app.controllers.dashboard.LayoutIController;
import pl.belrador.app.controllers.dashboard.LayoutJController;
import pl.belrador.app.controllers.dashboard.LayoutLController;
import pl.belrador.app.controllers.dashboard.LayoutMController;
import pl.belrador.app.controllers.dashboard.LayoutNController;
import pl.belrador.app.controllers.dashboard.LayoutOController;
import pl.belrador.app.controllers.dashboard.LayoutPController;
import pl.belrador.app.controllers.dashboard.LayoutQController;
import pl.belrador.app.controllers.dashboard.LayoutRController;
import pl.belrador.app.controllers.dashboard.LayoutSController;
import pl.belrador.app.controllers.dashboard.layout_schemas.common.SchemaItem;
import pl.belrador.app.controllers.dashboard.layout_schemas.common.SchemaItemBuilder;
import pl.belrador.app.start_section.model2.UserInfo;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.start_section.model.menu.MenuModule;
import pl.belrador.app.utils.UiStyles;
import pl.belrador.app.utils.UserSessionStore;

public class MainPresenter implements MainView {
    MainScreen view;
    Realm realm;
    private Set<Object> bindings;
    /**
     * Holds rx Subscription objects typed as Object; unsubscribePoints casts each back, so adding
     * anything else makes it throw ClassCastException.
     */
    private Set<Object> subscriptions;

    /**
     * Assigned in loadLayoutItems before its early return, so never null after construction; empty
     * when the config lists no modules.
     */
    private List<SchemaItem> layoutItems;
    private boolean firstLoad = true;
    private final Object lock = new Object();
    private ApiService apiService;

    public MainPresenter(MainScreen view, Set<Object> bindings, Set<Object> subscriptions, ApiService apiService) {
        this.view = view;
        this.bindings = bindings;
        this.subscriptions = subscriptions;
        this.apiService = apiService;

        // Realm opened here and held for the presenter's lifetime; detachView closes it.
        this.realm = Realm.getDefaultInstance();

        loadLayoutItems();
    }

    @Override
    public void detachView() {
        realm.close();
    }

    /**
     * Everything runs inside one Realm transaction, and view.showGuest is called whether or not a
     * cached user existed.
     */
    public void logout() {
        realm.beginTransaction();
        UserInfo user = realm.where(UserInfo.class).findFirst();

        if (user != null) {

            // Permissions are revoked only for users flagged fbUser == 1 with a current access
            // token; LoginManager.logOut runs later in the request callback, after this method has
            // returned.
            if (user.getFbUser() == 1 && AccessToken.getCurrentAccessToken() != null) {
                new GraphRequest(
                        AccessToken.getCurrentAccessToken(),
                        "/me/permissions/",
                        null,
                        HttpMethod.DELETE,
                        response -> LoginManager.getInstance().logOut()
                ).executeAsync();
            }

            UserSessionStore.getInstance(view.getContext()).saveUserToken("", view.getContext());
            UserSessionStore.getInstance(view.getContext()).saveUserId("", view.getContext());

            // Deletes every UserInfo row, not only the one read above.
            realm.where(UserInfo.class).findAll().deleteAllFromRealm();
        }

        view.showGuest();
        realm.commitTransaction();
    }

    public void subscribePoints() {
        // Each call adds another subscription to the shared set; as a PublishSubject, the stream
        // delivers only points emitted after this call.
        subscriptions.add(PointsStream.getInstance().getPoints().subscribe(new UserPointsObserver(this)));
    }

    /**
     * Lets go of the points stream when the screen is destroyed.
     */
    public void unsubscribePoints() {
        for (Object subscription : subscriptions) {
            ((Subscription) subscription).unsubscribe();
        }
        // Emptied after the loop so the set holds only subscriptions made by later subscribePoints
        // calls.
        subscriptions.clear();
    }

    public void bindUserInfo() {
        realm.beginTransaction();
        // Null when nothing is cached, e.g. after logout, which leads to the guest branch.
        UserInfo user = realm.where(UserInfo.class).findFirst();
        if (user != null) {

            view.setEanCode(user.getEan());
            view.setUserName(user.getName() + " " + user.getSurname());
            view.setPoints(user.getPoints());

            view.setDiscountText(user.getDiscountText());

            // The Integer discount is compared with equals, so 15 calls showDiscount(15) and 0
            // calls showNoDiscount; a null discount throws NullPointerException here.
            if (!user.getDiscount().equals(0)) {
                view.showDiscount(user.getDiscount());
            } else {
                view.showNoDiscount();
            }

            view.showContent();
        } else {
            view.showGuest();
        }
        realm.commitTransaction();
    }

    /**
     * Returns the dashboard for the config's layout letter; A and B with six tiles or fewer use
     * their fixed six-tile variants. Any other letter gives LayoutKController.
     */
    public Controller createController(String id) {
        ThisApplication.getSettings().getAppInfo();

        switch (id) {
            // Tile count picks the variant: 6 items give LayoutALessController, 7 give
            // LayoutAController, and B works the same way. A null id throws NullPointerException
            // from the String switch.
            case "A": return layoutItems.size() <= 6 ? new LayoutALessController() : new LayoutAController();
            case "B": return layoutItems.size() <= 6 ? new LayoutBLessController() : new LayoutBController();
            case "C": return new LayoutCController();
            case "D": return new LayoutDController();
            case "E": return new LayoutEController();
            case "F": return new LayoutFController();
            case "G": return new LayoutGController();
            case "H": return new LayoutHController();
            case "I": return new LayoutIController();
            case "J": return new LayoutJController();
            case "L": return new LayoutLController();
            case "M": return new LayoutMController();
            case "N": return new LayoutNController();
            case "O": return new LayoutOController();
            case "P": return new LayoutPController();
            case "Q": return new LayoutQController();
            case "R": return new LayoutRController();
            case "S": return new LayoutSController();
        }
        return new LayoutKController();
    }

    public List<SchemaItem> getLayoutItems() {
        return layoutItems;
    }

    private void loadLayoutItems() {
        AppConfig appConfig = ThisApplication.getSettings().getAppInfo();
        layoutItems = new ArrayList<>();


        // With no modules the list stays empty, so A and B resolve to their fewer-tile variants.
        if (appConfig.getModules() == null) {
            return;
        }
        for (MenuModule item : appConfig.getModules()) {

            // Modules 19 and 20 are left out only while the stored user token is empty; every
            // other module becomes a tile.
            if (!(item.getIdModule().equals(19) && UserSessionStore.getInstance(view.getContext()).getUserToken(view.getContext()).isEmpty())
                    && !(item.getIdModule().equals(20) && UserSessionStore.getInstance(view.getContext()).getUserToken(view.getContext()).isEmpty())) {

                SchemaItemBuilder builder = new SchemaItemBuilder();
                builder.setColorBackground(item.getColorBackground());
                builder.setColorIconDefault(item.getColorIconDefault());
                builder.setColorIconPressed(item.getColorIconPressed());
                // The view supplies one click listener per module id, so each tile's action is
                // decided by the view, not here.
                builder.setClickListener(view.getClickListener(item.getIdModule()));
                builder.setIconName(item.getName());
                builder.setTitle(UiStyles.getLocalizedName(item));
                SchemaItem it = builder.build();

                // Sets the enabled flag on the shared AppConfig when module 14 passes the filter;
                // nothing here sets it back to false.
                if (item.getIdModule() == 14) {
                    ThisApplication.getSettings().getAppInfo().setEnabled(true);
                }

                layoutItems.add(it);
            }
        }
    }

    public void fetchUserInfo() {
        // Each call replaces the service given to the constructor with a new one from ApiClient.
        apiService = ApiClient.createService(ApiService.class);

        JsonObject params = new JsonObject();
        // The stored token is sent as the single JSON field token.
        params.add("token", new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext()).getUserToken(view.getContext())));
        // Asynchronous: UserInfoCallback later writes through presenter.realm and presenter.view,
        // so the Realm must still be open when the response arrives.
        apiService.fetchUserInfo(params).enqueue(new UserInfoCallback(this));
    }
}
