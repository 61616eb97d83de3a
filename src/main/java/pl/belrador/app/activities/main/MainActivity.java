/*
 * Builds the main screen: it binds the views, sets up the toolbar buttons from the app config,
 * fills both drawers and roots a Conductor router in the container with the dashboard that
 * MainPresenter creates. MainPresenter reports the user's state back through the MainScreen
 * callbacks (showContent, showGuest, showDiscount, setPoints and others), which switch the right
 * drawer between its signed-in and guest parts. Screens open through openScreen, which picks the
 * transition from the ScreenConfig and either pushes it or replaces the top. Toolbar buttons are
 * shown or hidden by IntValue events on the default EventBus. The bus registration, points
 * subscription and service binding made in onCreate are released again in onDestroy.
 */
package pl.belrador.app.activities.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bluelinelabs.conductor.changehandler.SimpleSwapChangeHandler;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.api2.ApiClient;
import app.api2.ApiService;
import app.controller.Marker;
import app.controller.ScreenConfig;

import io.realm.Realm;

import java.util.HashSet;

import pl.belrador.app.R;
import pl.belrador.app.activities.events.IntValue;
import pl.belrador.app.activities.events.PointsSubject;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.ControllerSearch;
import pl.belrador.app.controllers.ControllerSubpage;
import pl.belrador.app.controllers.category_coupons.details.barcode.BarcodeEncoder;
import pl.belrador.app.controllers.category_coupons.list.CategoriesController;
import pl.belrador.app.controllers.category_coupons.list.model.CouponType;
import pl.belrador.app.controllers.category_coupons.list.transitions.CouponShareAnim;
import pl.belrador.app.controllers.dashboard.base.DashboardMenuController;
import pl.belrador.app.controllers.dashboard.layout_schemas.common.SchemaItem;
import pl.belrador.app.controllers.offline.SettingsController;
import pl.belrador.app.controllers.options.OptionsController;
import pl.belrador.app.controllers.orders.OrdersController;
import pl.belrador.app.controllers.stamps.list.transition.StampTransitionHandler;
import pl.belrador.app.controllers.transactions.TransactionsController;
import pl.belrador.app.controllers.user_history.HistoryController;
import pl.belrador.app.qblib.views.BothSideDrawer;
import pl.belrador.app.qblib.views.SVGImageView;
import pl.belrador.app.services.PlayerService;
import pl.belrador.app.start_section.login.LoginActivity;
import pl.belrador.app.start_section.model.LocalizedInfo;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.start_section.model.menu.Icon;
import pl.belrador.app.utils.UiStyles;
import pl.belrador.app.utils.UserSessionStore;

/**
 * The activity that hosts every screen: a Conductor router in the container, the toolbar, the
 * module menu in the left drawer and the user panel in the right drawer.
 */
public class MainActivity extends AppCompatActivity implements MainScreen {

    /**
     * These views are not assigned anywhere in this class; onCreate uses them right after
     * ButterKnife.bind(this), unlike the toolbar views below, which it looks up with findViewById.
     */
    BothSideDrawer bgLayout;
    RelativeLayout content;
    View leftDrawer;
    LinearLayout left_drawer_view;
    ConstraintLayout rightDrawer;
    TextView settingsBtn;
    TextView logOutBtn;
    ImageView eanView;
    TextView eanText;
    TextView discountText;
    ConstraintLayout discountContainer;
    AppCompatTextView userPoints;
    AppCompatTextView userRegister;
    AppCompatTextView userName;
    Group group;
    LinearLayout rightItemsLinear;
    LinearLayout rightItemsLinearLogout;
    ScrollView rightItemsScroll;
    TextView toolbarTitle;
    ViewGroup container;

    /**
     * Set by MainServiceConnection once the player service is bound; null until then.
     */
    PlayerService playerService;

    /**
     * getClickListener casts the controller at backstack index 0 to DashboardMenuController, so
     * the root set by createRootTransaction has to stay at the bottom of this router.
     */
    private Router router;
    /**
     * Replaced on logout, so the left drawer and the new root are built from a fresh presenter.
     */
    private MainPresenter presenter;
    private MainServiceConnection serviceConnection;
    /**
     * Returned by ButterKnife.bind and released in onDestroy before super.onDestroy.
     */
    private Unbinder unbinder;
    private Toolbar toolbar;
    private SVGImageView menuBtn;
    private SVGImageView homeBtn;
    private SVGImageView searchBtn;
    private SVGImageView textSizeBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding looks up views in the layout inflated by setContentView, so it has to come after
        // it.
        unbinder = ButterKnife.bind(this);
        AppConfig config = ThisApplication.getSettings().getAppInfo();

        toolbar = findViewById(R.id.toolbar);
        menuBtn = findViewById(R.id.toolbar_menu);
        homeBtn = findViewById(R.id.toolbar_home);
        searchBtn = findViewById(R.id.toolbar_search);
        textSizeBtn = findViewById(R.id.toolbar_text_size);
        toolbarTitle.setText(R.string.app_name);
        menuBtn.setSVG(AppConfig.getIconFile(Icon.i_hamburger));
        homeBtn.setSVG(AppConfig.getIconFile(Icon.i_home_dashboard));
        searchBtn.setSVG(AppConfig.getIconFile(Icon.i_search));
        textSizeBtn.setSVG(AppConfig.getIconFile(Icon.i_text_scale));
        menuBtn.setVisibility(config.isLayoutMenuIsOn() ? View.VISIBLE : View.GONE);
        searchBtn.setVisibility(config.isLayoutSearchIsOn() ? View.VISIBLE : View.GONE);
        textSizeBtn.setVisibility(config.isLayoutFontsizeIsOn() ? View.VISIBLE : View.GONE);
        // Hidden at start; it appears only after a screen posts IntValue 14 (see onEvent).
        homeBtn.setVisibility(View.GONE);
        menuBtn.setOnClickListener(v -> bgLayout.openDrawer(GravityCompat.START));
        homeBtn.setOnClickListener(v -> returnToRoot());
        searchBtn.setOnClickListener(v -> openScreen(new ScreenConfig(new ControllerSearch(), "ControllerSearch", true, false)));
        textSizeBtn.setOnClickListener(v -> changeTextSize());
        // Without the menu the left drawer stays closed.
        if (!config.isLayoutMenuIsOn()) {
            bgLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.START);
        }

        // Registered before the first screen is built, so its toolbar mode reaches the toolbar.
        EventBus.getDefault().register(this);
        // The presenter has to exist before fillLeftDrawer, which reads its layout items, and
        // before createRootTransaction, which asks it for the dashboard controller.
        presenter = new MainPresenter(this, new HashSet<>(), new HashSet<>(), ApiClient.createService(ApiService.class));
        fillLeftDrawer();

        // After a recreation, attachRouter restores the saved backstack, and the root check keeps
        // it from being replaced by a new dashboard.
        router = Conductor.attachRouter(this, container, savedInstanceState);
        if (!router.hasRootController()) {
            router.setRoot(createRootTransaction());
        }

        settingsBtn.setOnClickListener(v -> openFromDrawer(new OptionsController(), "OptionsController"));
        logOutBtn.setOnClickListener(v -> logout());
        userRegister.setOnClickListener(v -> startActivity(new Intent(this, LoginActivity.class)));
        fillRightDrawer();
        presenter.bindUserInfo();
        presenter.subscribePoints();
        // A stored token is checked again, which also refreshes points and discount.
        if (!UserSessionStore.getInstance(this).getUserToken(this).isEmpty()) {
            presenter.fetchUserInfo();
        }

        serviceConnection = new MainServiceConnection(this);
        // BIND_AUTO_CREATE starts the service if needed; the binding completes later, so
        // getPlayerService returns null until MainServiceConnection sets the field.
        bindService(new Intent(this, PlayerService.class), serviceConnection, Context.BIND_AUTO_CREATE);

        // A push message names a module: its screen opens as if its tile was tapped.
        if (savedInstanceState == null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("action_id")) {
            getClickListener(getIntent().getExtras().getInt("action_id")).onClick(container);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        presenter.unsubscribePoints();
        // It must be the same connection object that bindService got in onCreate.
        unbindService(serviceConnection);
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes any open drawer. Otherwise the router gets the press, and only when it
        // does not handle it does the default back finish the activity.
        if (bgLayout.isDrawerOpen(GravityCompat.START) || bgLayout.isDrawerOpen(GravityCompat.END)) {
            bgLayout.closeDrawers();
        } else if (!router.handleBack()) {
            super.onBackPressed();
        }
    }

    /**
     * Toolbar modes posted by the screens: 3 hides and 14 shows the dashboard button, 5 hides and
     * 6 shows the text size button (the latter only when the config turns it on).
     */
    @Subscribe
    public void onEvent(IntValue event) {
        // Any other value leaves the toolbar unchanged.
        switch (event.getValue()) {
            case 3:
                homeBtn.setVisibility(View.GONE);
                break;
            case 14:
                homeBtn.setVisibility(View.VISIBLE);
                break;
            case 5:
                textSizeBtn.setVisibility(View.GONE);
                break;
            case 6:
                textSizeBtn.setVisibility(ThisApplication.getSettings().getAppInfo().isLayoutFontsizeIsOn() ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * Pushes the screen the config names. A screen that does not push, or one that replaces the
     * top above the root, takes the place of the top screen. A kept screen keeps its own view
     * while others cover it.
     */
    public void openScreen(ScreenConfig config) {
        if (config.isKeepView()) {
            config.getController().setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        }
        RouterTransaction transaction = RouterTransaction.with(config.getController())
                .tag(config.getTag())
                .pushChangeHandler(createChangeHandler(config))
                .popChangeHandler(createChangeHandler(config));
        // Drawers are closed so the new screen is not opened under an open drawer.
        bgLayout.closeDrawers();
        // Example: with the backstack [dashboard, A], a replace-top config replaces A, leaving
        // [dashboard, new]. With only [dashboard], the size check fails and the screen is pushed,
        // so the root dashboard is never replaced this way.
        if (!config.isPushEnabled() || (config.isReplaceTop() && router.getBackstackSize() > 1)) {
            router.replaceTopController(transaction);
        } else {
            router.pushController(transaction);
        }
    }

    /**
     * Shared elements (request code 1: stamp banner, 2: coupon) move with their own handler; a
     * transparent screen leaves the one below it in place.
     */
    private ControllerChangeHandler createChangeHandler(ScreenConfig config) {
        // With filters set, any request code other than 1 gets the coupon animation.
        if (config.getFilters() != null) {
            return config.getRequestCode() == 1 ? new StampTransitionHandler(config.getFilters()) : new CouponShareAnim(config.getFilters());
        }
        if (config.isTransparent()) {
            return new FadeChangeHandler(false);
        }
        return config.isAnimated() ? new HorizontalChangeHandler() : new SimpleSwapChangeHandler();
    }

    public void returnToRoot() {
        // The dashboard at the root is kept; its view was retained, so it shows again without
        // being rebuilt.
        router.popToRoot();
    }

    public PlayerService getPlayerService() {
        return playerService;
    }

    public FragmentManager getSupportFragments() {
        return getSupportFragmentManager();
    }

    public void setToolbarVisible(boolean visible) {
        toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setDrawersLocked(boolean locked) {
        // Without a gravity argument the lock mode applies to both drawers.
        bgLayout.setDrawerLockMode(locked ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    public void openRightDrawer() {
        bgLayout.openDrawer(GravityCompat.END);
    }

    /**
     * Logs out and shows the guest dashboard, which hides the modules that need a token.
     */
    private void logout() {
        presenter.logout();
        bgLayout.closeDrawers();
        // A new presenter is built after logout, so that the left drawer built from its layout
        // items and the dashboard it creates are the guest ones.
        presenter = new MainPresenter(this, new HashSet<>(), new HashSet<>(), ApiClient.createService(ApiService.class));
        fillLeftDrawer();
        // setRoot drops the whole backstack, so no screen opened during the session stays
        // reachable by back.
        router.setRoot(createRootTransaction());
    }

    /**
     * The dashboard of the config's layout; it keeps its view under the screens opened above it,
     * so its carousel pages (fragments of this activity) stay with it.
     */
    private RouterTransaction createRootTransaction() {
        // The config's layout value chooses which dashboard controller the presenter builds.
        Controller dashboard = presenter.createController(ThisApplication.getSettings().getAppInfo().getLayout());
        dashboard.setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        return RouterTransaction.with(dashboard);
    }

    /**
     * Cycles the stored text size (small, medium, big) and tells the lists to redraw.
     */
    private void changeTextSize() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The stored value cycles as (old + 1) % 3: with nothing stored, -1 gives 0, then 0 gives
        // 1, 1 gives 2 and 2 gives 0. apply() updates the in-memory preferences at once, so
        // listeners to the Marker event below already read the new value.
        preferences.edit().putInt("TEXT_SIZE_TAG", (preferences.getInt("TEXT_SIZE_TAG", -1) + 1) % 3).apply();
        EventBus.getDefault().post(new Marker());
    }

    private void openFromDrawer(Controller controller, String tag) {
        openScreen(new ScreenConfig(controller, tag, true, false));
    }

    private void fillLeftDrawer() {
        // Old entries are removed first, so refilling after logout does not duplicate them.
        left_drawer_view.removeAllViews();
        for (SchemaItem item : presenter.getLayoutItems()) {
            addMenuItem(left_drawer_view, item.getTitle(), item.getClickListener());
        }
    }

    /**
     * The user's screens go to the list shown with a session; the offline download and one entry
     * per stored subpage are shown to everybody.
     */
    private void fillRightDrawer() {
        // Both lists are cleared, so calling this again rebuilds them without duplicates.
        rightItemsLinear.removeAllViews();
        rightItemsLinearLogout.removeAllViews();
        addMenuItem(rightItemsLinear, getString(R.string.menu_history), v -> openFromDrawer(new HistoryController(), "HistoryController"));
        addMenuItem(rightItemsLinear, getString(R.string.menu_my_coupons), v -> openFromDrawer(new CategoriesController().setCategoryId(0).setType(CouponType.USER), "CouponsController"));
        addMenuItem(rightItemsLinear, getString(R.string.menu_orders), v -> openFromDrawer(new OrdersController(), "OrdersController"));
        addMenuItem(rightItemsLinear, getString(R.string.menu_transactions), v -> openFromDrawer(new TransactionsController(), "TransactionsController"));
        addMenuItem(rightItemsLinearLogout, getString(R.string.menu_offline), v -> openFromDrawer(new SettingsController(), "SettingsController"));
        // copyFromRealm gives detached objects, so each info captured by a click lambda below is
        // still readable after realm.close().
        Realm realm = Realm.getDefaultInstance();
        for (LocalizedInfo info : realm.copyFromRealm(realm.where(LocalizedInfo.class).findAll())) {
            // The id in the tag gives each subpage screen its own tag.
            addMenuItem(rightItemsLinearLogout, info.getTitle(), v -> openFromDrawer(new ControllerSubpage().withModel(info), "SUBPAGE_FRAGMENT" + info.getId()));
        }
        realm.close();
    }

    private void addMenuItem(LinearLayout parentLayout, String itemText, View.OnClickListener onClickListener) {
        TextView textView = new TextView(this);
        textView.setText(itemText);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // setPadding takes pixels, so 24 is not scaled with screen density.
        textView.setPadding(0, 24, 0, 24);
        textView.setTextColor(UiStyles.getColor(this, UiStyles.ColorRole.primaryColor));
        UiStyles.applyFont(UiStyles.FontWeight.bold, textView);
        textView.setOnClickListener(onClickListener);
        parentLayout.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void showNoDiscount() {
        discountContainer.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        group.setVisibility(View.VISIBLE);
        rightItemsLinear.setVisibility(View.VISIBLE);
        userRegister.setVisibility(View.GONE);
        PointsSubject.getInstance().pushPoints(1);
    }

    @Override
    public void showGuest() {
        group.setVisibility(View.GONE);
        rightItemsLinear.setVisibility(View.GONE);
        discountContainer.setVisibility(View.GONE);
        userRegister.setVisibility(View.VISIBLE);
        PointsSubject.getInstance().pushPoints(2);
    }

    @Override
    public void showDiscount(Integer discount) {
        discountContainer.setVisibility(View.VISIBLE);
        // Example: a discount of 10 is shown as "10%".
        discountText.setText(discount + "%");
    }

    /**
     * The listener opens the module's screen through the dashboard at the root, as its tile does.
     */
    @Override
    public View.OnClickListener getClickListener(int idModule) {
        return v -> {
            // The dashboard's createClickListener builds the listener each time a click happens,
            // and the result may be null.
            View.OnClickListener listener = ((DashboardMenuController) router.getBackstack().get(0).controller()).createClickListener(idModule);
            // Ids without a screen have no listener, as their tiles have none.
            if (listener != null) {
                listener.onClick(v);
            }
        };
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setUserName(String name) {
        userName.setText(name);
    }

    /**
     * Shows the card number as text and as an EAN-13 barcode.
     */
    @Override
    public void setEanCode(String ean) {
        eanText.setText(ean);
        try {
            // The bitmap is 600 by 200 pixels. If the encoder throws WriterException, the trace is
            // printed and the image view keeps whatever it showed before.
            eanView.setImageBitmap(BarcodeEncoder.encodeBarcode(ean, BarcodeFormat.EAN_13, 600, 200));
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDiscountText(String text) {
        discountText.setText(text);
    }

    @Override
    public void setPoints(Integer points) {
        // The number is followed directly by the localized short form, for example 120 and the
        // points_shortcut string with no space added.
        userPoints.setText(points + getString(R.string.points_shortcut));
    }
}
