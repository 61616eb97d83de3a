/*
 * An abstract Conductor controller behind the dashboard screens. It inflates the subclass's
 * layout, binds its views, turns the configured menu modules into tiles and then lets the subclass
 * lay them out. A tap on a tile is routed by module id to a method that opens a screen, pushes a
 * controller, starts an activity or first asks for runtime permissions. Several of these methods
 * cast the host activity to MainActivity, so the controller must be hosted there. Attaching and
 * restoring post event-bus messages, and destroying the view drops the points subscription.
 */
package pl.belrador.app.controllers.dashboard.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;
import com.google.android.gms.maps.model.LatLng;
import com.tbruyelle.rxpermissions.RxPermissions;

import app.controller.OffsetHolder;
import app.controller.ScreenConfig;
import app.controller.BoolHolder;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import pl.belrador.app.R;
import pl.belrador.app.activities.HelpActivity;
import pl.belrador.app.activities.events.IntValue;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.ControllerMap;
import pl.belrador.app.controllers.ControllerNumbers;
import pl.belrador.app.controllers.ScannerController;
import pl.belrador.app.controllers.calendar.months.CalendarController;
import pl.belrador.app.controllers.card.CardChangeController;
import pl.belrador.app.controllers.category_coupons.list.CategoriesController;
import pl.belrador.app.controllers.category_coupons.list.model.CouponType;
import pl.belrador.app.controllers.dashboard.layout_schemas.common.SchemaItem;
import pl.belrador.app.controllers.dashboard.layout_schemas.common.SchemaItemBuilder;
import pl.belrador.app.controllers.locals.list.LocalsListController;
import pl.belrador.app.controllers.map.plan.PlanController;
import pl.belrador.app.controllers.nested.list.NestedController;
import pl.belrador.app.controllers.news.list.NewsController;
import pl.belrador.app.controllers.notifications_list.NotificationsListController;
import pl.belrador.app.controllers.planner.list.PlannerListController;
import pl.belrador.app.controllers.quiz.list.QuizListController;
import pl.belrador.app.controllers.route.list.RoutesListController;
import pl.belrador.app.controllers.social.SocialController;
import pl.belrador.app.controllers.stamps.list.StampsListController;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.start_section.login.LoginActivity;
import pl.belrador.app.start_section.model.menu.MenuModule;
import pl.belrador.app.utils.UiStyles;
import pl.belrador.app.utils.UserSessionStore;

public abstract class DashboardMenuController extends Controller {

    /**
     * Holds the tiles in configuration order and is rebuilt on every view creation, so a skipped
     * module leaves no gap.
     */
    protected List<SchemaItem> items;

    /** The points observer that initViews subscribes for the current view. */
    protected Subscription pointsSubscription;

    /**
     * The layout must contain the views that the subclass binds with ButterKnife, because binding
     * happens right after inflation.
     */
    protected abstract int getLayoutId();

    /**
     * Runs after binding and after items is filled, so the subclass can place both tiles and bound
     * views.
     */
    protected abstract void initViews();

    public void openPlan() {
        UiStyles.pushController(getActivity(), new PlanController(), "ControllerPlan",true, false);
    }

    protected void buildMenuItems() {
        AppConfig config = ThisApplication.getSettings().getAppInfo();
        // A new list replaces the old one rather than being cleared, so a holder of the previous
        // list keeps the previous tiles.
        this.items = new ArrayList<>();
        for (MenuModule menuModule : config.getModules()) {

            // modules 19 and 20 are only shown to a logged-in user
            if (menuModule.getIdModule().equals(19) && UserSessionStore.getInstance(getApplicationContext()).getUserToken(getApplicationContext()).isEmpty() ||
                    menuModule.getIdModule().equals(20) && UserSessionStore.getInstance(getApplicationContext()).getUserToken(getApplicationContext()).isEmpty())
                continue;
            SchemaItemBuilder builder = new SchemaItemBuilder();
            builder.setTitle(UiStyles.getLocalizedName(menuModule));
            builder.setColorIconDefault(menuModule.getColorIconDefault());
            builder.setColorBackground(menuModule.getColorBackground());
            // The listener is null for any id that createClickListener has no case for.
            builder.setClickListener(createClickListener(menuModule.getIdModule()));
            builder.setIconName(menuModule.getName());
            builder.setColorIconPressed(menuModule.getColorIconPressed());
            SchemaItem schemaItem = builder.build();
            schemaItem.createHelper(this.getActivity());
            this.items.add(schemaItem);
        }
    }

    /**
     * This returns the application context, so dialogs and themed inflation below use getActivity
     * instead.
     */
    public Context getContext() {
        return getApplicationContext();
    }

    // maps a module id to the action opened by its menu tile
    public View.OnClickListener createClickListener(int moduleId) {
        View.OnClickListener listener = null;
        // For example, module 6 yields a listener that calls openNews, while an id outside 1 to 20
        // leaves listener null and the tile gets no action.
        switch (moduleId) {
            case 1:
                listener = view -> onScanClicked();
                break;
            case 2:
                listener = view -> openNumbers();
                break;
            case 3:
                listener = view -> openPlanByModule();
                break;
            case 4:
                listener = view -> openNested0();
                break;
            case 5:
                listener = view -> openCalendar();
                break;
            case 6:
                listener = view -> openNews();
                break;
            case 7:
                listener = view -> openMapWithLocation();
                break;
            case 8:
                listener = view -> openFacebook();
                break;
            case 9:
                listener = view -> openQuiz();
                break;
            case 10:
                listener = view -> onCouponsClicked();
                break;
            case 11:
                listener = view -> openStamps();
                break;
            case 12:
                listener = view -> openNotifications();
                break;
            case 13:
                listener = view -> openHelp();
                break;
            case 14:
                listener = view -> openPlanner();
                break;
            case 15:
                listener = view -> openRoutes();
                break;
            case 16:
                listener = view -> openNested1();
                break;
            case 17:
                listener = view -> openNested2();
                break;
            case 18:
                listener = view -> openLocals();
                break;
            case 19:
                listener = view -> openHome();
                break;
            case 20:
                listener = view -> openCard();
                break;
        }
        return listener;
    }

    public void openNested2() {
        UiStyles.pushController(getActivity(), new NestedController().setMode(2), "ControllerNested",true, false);
    }


    public void openCalendar() {
        CalendarController controller = new CalendarController();
        ((MainActivity) getActivity()).openScreen(new ScreenConfig(controller, "ControllerCalendar", true,true));
    }


    public void openCard() {
        UiStyles.pushController(getActivity(), new CardChangeController(), "ControllerNews",true, false);
    }

    public void onCouponsClicked() {
        // An empty token means no logged-in user, who sees a login prompt instead of the coupon
        // list.
        if (UserSessionStore.getInstance(getApplicationContext()).getUserToken(getApplicationContext()).isEmpty()) {
            View dialogLayout = LayoutInflater.from(getActivity()).inflate(R.layout.logout_coupon_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme);
            // The dialog is created before its layout is wired so that the button lambda can
            // capture it and dismiss it.
            AlertDialog dialog = builder.create();

            Button btn = dialogLayout.findViewById(R.id.btn);
            TextView text = dialogLayout.findViewById(R.id.text);
            TextView title = dialogLayout.findViewById(R.id.title);

            btn.setOnClickListener(v -> {
                dialog.dismiss();
                // The dialog closes first, so it is gone when the user comes back from the login
                // activity.
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            });
            UiStyles.applyFont(UiStyles.FontWeight.bold, text, btn, title);
            UiStyles.setScaledTextSize(getContext(), 1.2f, title);

            // A tap anywhere on the layout outside the button also closes the dialog, while the
            // button handles its own taps.
            dialogLayout.setOnClickListener(v -> dialog.dismiss());

            dialog.setView(dialogLayout);
            dialog.show();
        } else {
            ((MainActivity) getActivity()).openScreen(new ScreenConfig(
                            new CategoriesController().setCategoryId(0).setType(CouponType.NORMAL),
                            "ControllerCoupons",
                            true,
                            true
                    )
            );
        }
    }

    public void openNested0() {
        UiStyles.pushController(getActivity(), new NestedController().setMode(0), "ControllerNested",true, false);
    }

    public void openHelp() {
        startActivity(new Intent(getApplicationContext(), HelpActivity.class));
    }

    public void openNested1() {
        UiStyles.pushController(getActivity(), new NestedController().setMode(1), "ControllerNested",true, false);
    }

    public void openMapWithLocation() {
        // RxPermissions emits true only when both location permissions are granted. A refusal or
        // an error leaves the user on the dashboard.
        new RxPermissions(getActivity()).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
            if (granted) {
                Location location = ThisApplication.getSettings().getAppInfo().getMainLocation();
                // If the config has no main location, nothing opens even when permission is
                // granted.
                if (location != null) {
                    LatLng coordinates = new LatLng(location.getLatitude(), location.getLongitude());
                    ((MainActivity) getActivity()).openScreen(new ScreenConfig(ControllerMap.newInstance(getResources().getString(R.string.app_name), coordinates), "ControllerMap", true, true));
                }
            }
        }, throwable -> {
        });
    }

    public void openNews() {
        UiStyles.pushController(getActivity(), new NewsController(), "ControllerNews",true, false);
    }

    public void openNotifications() {
        ((MainActivity) getActivity()).openScreen(new ScreenConfig(new NotificationsListController(), "NotificationsListController", true, true));
    }

    public void openNumbers() {
        ((MainActivity) getActivity()).openScreen(new ScreenConfig(new ControllerNumbers(), "ControllerNumbers", true, true, true));
    }

    public void openPlanByModule() {
        AppConfig config = ThisApplication.getSettings().getAppInfo();
        // Only the map plan type asks for location permission first. The file type and any other
        // value both open the plan directly.
        if (config.getPlansType().equals(getApplicationContext().getString(R.string.modul_planow_map))) {
            openPlanWithPermission();
        } else if (config.getPlansType().equals(getApplicationContext().getString(R.string.modul_planow_plik))) {
            openPlan();
        } else {
            openPlan();
        }
    }

    public void openPlanner() {
        UiStyles.pushController(getActivity(), new PlannerListController(), "PlannerListController",true, false);
    }

    public void onScanClicked() {
        openScanner();
    }

    public void openQuiz() {
        ((MainActivity) getActivity()).openScreen(new ScreenConfig(new QuizListController(), "QuizListController", true, true));
    }

    public void openLocals() {
        UiStyles.pushController(getActivity(), new LocalsListController(), "LocalsListController",true, false);
    }

    public void openRoutes() {
        UiStyles.pushController(getActivity(), new RoutesListController().setRouteId(0), "RoutesListController",true, false);
    }

    public void openFacebook() {
        AppConfig appConfig = ThisApplication.getSettings().getAppInfo();
        String urlPage = appConfig.getFacebook();
        PackageManager packageManager = getContext().getPackageManager();
        try {
            // use the Facebook app when it is enabled and recent enough, otherwise the in-app screen
            PackageInfo packageInfo = packageManager.getPackageInfo("com.facebook.katana", 0);
            // A disabled app or a version code below the threshold opens the in-app
            // SocialController screen instead.
            if ((packageInfo.applicationInfo.enabled) && packageInfo.versionCode >= 3002850) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The configured page URL is passed as the href query value of the app's own URI
                // scheme.
                intent.setData(Uri.parse("fb://facewebmodal/f?href=" + urlPage));
                startActivity(intent);
            } else {
                ((MainActivity) getActivity()).openScreen(new ScreenConfig(new SocialController(), "SocialController", true, false));
            }
        } catch (PackageManager.NameNotFoundException e) {
            ((MainActivity) getActivity()).openScreen(new ScreenConfig(new SocialController(), "SocialController", true, false));
        }
    }

    public void openStamps() {
        ((MainActivity) getActivity()).openScreen(new ScreenConfig(new StampsListController(), "StampsListController", true, true));
    }

    public void openHome() {
        ((MainActivity) getActivity()).openRightDrawer();
    }

    /**
     * Sticky posts are kept by the bus, so subscribers that register after this still receive the
     * latest BoolHolder and OffsetHolder.
     */
    public void postUiEvents() {
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new BoolHolder(false));
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new OffsetHolder(UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.primaryColor)));
    }

    public void openScanner() {
        new RxPermissions(getActivity())
                .request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        ((MainActivity) getActivity()).openScreen(new ScreenConfig(new ScannerController(), "ControllerQrScan", true, true));
                    }
                }, throwable -> {

                });
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);

        // The sticky UI events go out before the three plain IntValue posts.
        postUiEvents();

        // Plain posts reach only subscribers registered at this moment, which is why
        // onRestoreViewState sends the same three values again.
        org.greenrobot.eventbus.EventBus.getDefault().post(new IntValue(6));
        org.greenrobot.eventbus.EventBus.getDefault().post(new IntValue(3));
        org.greenrobot.eventbus.EventBus.getDefault().post(new IntValue(13));
    }

    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // attachToRoot is false because Conductor adds the returned view to the container itself.
        View view = inflater.inflate(getLayoutId(), container, false);

        // Binding comes before buildMenuItems and initViews so that both can use the bound fields.
        ButterKnife.bind(this, view);

        // The tiles must exist before initViews runs, because subclasses lay out the items list
        // there.
        buildMenuItems();
        initViews();

        return view;
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        // The points subject outlives this view; the next view's initViews subscribes again.
        if (pointsSubscription != null) {
            // Without this, the subject would keep delivering into the views of a layout that has
            // been destroyed.
            pointsSubscription.unsubscribe();
        }
        super.onDestroyView(view);
    }

    @Override
    protected void onRestoreViewState(@NonNull View view, @NonNull Bundle savedViewState) {
        // After a restore the same three IntValue events are posted as in onAttach, in the same
        // order 6, 3, 13.
        super.onRestoreViewState(view, savedViewState);

        org.greenrobot.eventbus.EventBus.getDefault().post(new IntValue(6));
        org.greenrobot.eventbus.EventBus.getDefault().post(new IntValue(3));
        org.greenrobot.eventbus.EventBus.getDefault().post(new IntValue(13));
    }

    /**
     * The plan opens only when both location permissions are granted. A refusal or an error does
     * nothing.
     */
    public void openPlanWithPermission() {
        new RxPermissions(getActivity())
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(
                        granted -> {
                            if (granted) {
                                UiStyles.pushController(getActivity(), new PlanController(), "ControllerPlan",true, false);
                            }
                        },
                        throwable -> {
                        }
                );
    }
}
