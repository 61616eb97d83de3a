/*
 * Base for the dashboard menu screens. onCreateView inflates the subclass layout and binds its
 * views. On each attach it posts two UI events, rebuilds the menu items from the configured
 * modules, then hands off to the subclass's initContent. Each item gets a click listener picked by
 * module id in listenerForType. The open methods behind those listeners either push or show
 * another screen, request runtime permissions first, or start a separate activity. Every screen
 * shown through showScreen casts the host activity to MainActivity.
 */
package pl.galvafen.app.controllers.dashboard.menu;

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
import android.widget.TextView;

import androidx.appcompat.app.m;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;
import com.google.android.gms.maps.model.LatLng;
import com.tbruyelle.rxpermissions.RxPermissions;

import app.startup.App;

import java.util.ArrayList;
import java.util.List;

import app.shared.core.activities.SettingsActivity;
import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.ControllerMap;
import pl.galvafen.app.controllers.ControllerNumbers;
import pl.galvafen.app.controllers.ScannerController;
import pl.galvafen.app.controllers.calendar.months.CalendarController;
import pl.galvafen.app.controllers.card.CardChangeController;
import pl.galvafen.app.controllers.category_coupons.list.CategoriesController;
import pl.galvafen.app.controllers.category_coupons.list.model.ListType;
import pl.galvafen.app.controllers.dashboard.layout_schemas.items.SchemaItem;
import pl.galvafen.app.controllers.dashboard.layout_schemas.items.SchemaItemBuilder;
import pl.galvafen.app.controllers.locals.list.LocalsListController;
import pl.galvafen.app.controllers.map.plan.PlanController;
import pl.galvafen.app.controllers.nested.list.NestedController;
import pl.galvafen.app.controllers.news.list.NewsController;
import pl.galvafen.app.controllers.notifications_list.NotificationsListController;
import pl.galvafen.app.controllers.planner.list.PlannerListController;
import pl.galvafen.app.controllers.quiz.list.QuizListController;
import pl.galvafen.app.controllers.route.list.RoutesListController;
import pl.galvafen.app.controllers.social.SocialController;
import pl.galvafen.app.controllers.stamps.list.StampsListController;
import pl.galvafen.app.start_section.b.a.ModuleConfig;
import pl.galvafen.app.start_section.config.AppConfig;
import pl.galvafen.app.start_section.login.LoginActivity;
import pl.galvafen.app.utils.SessionManager;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;
import app.controller.BoolHolder;
import app.controller.OffsetHolder;
import app.controller.ScreenConfig;

/**
 * Subclasses supply the layout through getLayoutId and fill it in initContent.
 */
public abstract class DashboardMenuController extends Controller {

    /**
     * Null until the first onAttach, then replaced by a new list on every attach.
     */
    protected List<SchemaItem> items;

    /**
     * Opens the plan with no permission request, unlike openPlanWithPermission.
     */
    public void openPlan() {
        Tools.pushController(getActivity(), new PlanController(), "ControllerPlan", true, false);
    }

    protected abstract void initContent();

    protected abstract int getLayoutId();


    protected void buildMenuItems() {
        AppConfig ac = App.getSettings().getConfig();

        // A fresh list on each call, so repeated attaches do not stack duplicate items.
        items = new ArrayList<>();


        for (ModuleConfig m : ac.getModules()) {
            // modules 19 and 20 are only shown to logged-in users
            if (!(m.getIdModule().equals(19) && SessionManager.getInstance(getApplicationContext()).getUserToken(getApplicationContext()).isEmpty())) {

                if (!(m.getIdModule().equals(20) && SessionManager.getInstance(getApplicationContext()).getUserToken(getApplicationContext()).isEmpty())) {


                    // Colour values go to the subtitle, title and colour setters first; the
                    // subtitle and title setters are called again below with the module name and
                    // localized text.
                    SchemaItemBuilder builder = new SchemaItemBuilder();

                    builder.setSubtitle(m.getColorBackground());
                    builder.setTitle(m.getColorIconDefault());
                    builder.setColorRes(m.getColorIconPressed());
                    // For an id outside 1..20, listenerForType returns null, and that null is what
                    // the item receives.
                    builder.setClickListener(listenerForType(m.getIdModule()));

                    builder.setSubtitle(m.getName());
                    builder.setTitle(Tools.getLocalizedText(m));
                    SchemaItem item = builder.build();
                    // The helper is created with the current activity before the item joins the
                    // list.
                    item.createHelper(getActivity());
                    items.add(item);
                }
            }


        }


    }

    public void openNestedList2() {
        // Type 2 of the nested list; openNestedList0 and openNestedList1 use types 0 and 1 with
        // the same tag.
        Tools.pushController(getActivity(), new NestedController().setType(2), "ControllerNested", true, false);
    }

    public void openCalendar() {
        CalendarController cc = new CalendarController();
        ((MainActivity) getActivity()).showScreen(new ScreenConfig(cc, "ControllerCalendar", true, true));
    }

    public void openCardChange() {
        // The card change screen is pushed under the tag "ControllerNews", the same tag openNews
        // uses.
        Tools.pushController(getActivity(), new CardChangeController(), "ControllerNews", true, false);
    }

    public void openCoupons() {
        // Guests get a dialog offering login. Logged-in users go straight to the coupon
        // categories.
        if (SessionManager.getInstance(getApplicationContext()).getUserToken(getApplicationContext()).isEmpty()) {

            // Inflated with no parent, so the dialog receives the view as its content below.
            final View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.main_layout_schema_a_item, null);


            final m alertDialog = new m.a_2(getActivity(), R.style.MyAlertDialog)
                    .a();

            AppCompatButton btn = (AppCompatButton) dialogView.findViewById(R.id.change_btn_divider);
            TextView unlabeled = (TextView) dialogView.findViewById(R.id.unlabeled);
            TextView wrap = (TextView) dialogView.findViewById(R.id.wrap);

            // Dismisses the dialog before starting LoginActivity.
            btn.setOnClickListener(v -> {
                alertDialog.dismiss();
                Intent mainActivity = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(mainActivity);
            });

            Tools.applyFont(Tools.FontWeight.bold, unlabeled, btn, wrap);

            // Only the wrap text is enlarged, by a factor of 1.2.
            Tools.scaleTextSize(getContext(), 1.2f, wrap);

            // A tap anywhere on the dialog view closes it.
            dialogView.setOnClickListener(v -> alertDialog.dismiss());
            alertDialog.a(dialogView);

            alertDialog.show();
        } else {
            // Category id 0 with ListType.NORMAL is the entry list of coupon categories.
            CategoriesController cc = new CategoriesController().setCategoryId(0).setType(ListType.NORMAL);
            ((MainActivity) getActivity()).showScreen(new ScreenConfig(cc, "ControllerCoupons", true, true));
        }
    }

    public void openNestedList0() {
        Tools.pushController(getActivity(), new NestedController().setType(0), "ControllerNested", true, false);
    }

    public void openExtraActivity() {
        Intent mainActivity = new Intent(getApplicationContext(), SettingsActivity.class);
        startActivity(mainActivity);
    }

    public void openNestedList1() {
        Tools.pushController(getActivity(), new NestedController().setType(1), "ControllerNested", true, false);
    }

    /**
     * Needs both location permissions. On grant, and only when the config has a main location, it
     * shows the map centred there without a radius, titled with R.string.about. A denial, a
     * missing location or an error does nothing.
     */
    public void openMap() {
        new RxPermissions(getActivity())
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .a(granted -> {
                    if (granted) {
                        Location ml = App.getSettings().getConfig().getMainLocation();
                        if (ml != null) {
                            LatLng ccc = new LatLng(ml.getLatitude(), ml.getLongitude());
                            Controller cca = ControllerMap.newInstanceWithoutRadius(getResources().getString(R.string.about), ccc);
                            ((MainActivity) getActivity()).showScreen(new ScreenConfig(cca, "ControllerMap", true, true));
                        }
                    }
                }, throwable -> {

                });
    }

    public void openNews() {
        Tools.pushController(getActivity(), new NewsController(), "ControllerNews", true, false);
    }

    public void openNotifications() {
        NotificationsListController cc = new NotificationsListController();
        ((MainActivity) getActivity()).showScreen(new ScreenConfig(cc, "NotificationsListController", true, true));
    }

    public void openNumbers() {
        ((MainActivity) getActivity()).showScreen(new ScreenConfig(new ControllerNumbers(), "ControllerNumbers", true, true, true));
    }

    /**
     * Picks the plan entry by comparing the configured plans type with two string resources. The
     * "rate" value asks for location permission first. The "recommend" value and any other value
     * open the plan directly, so every branch ends at PlanController.
     */
    public void openRateOrRecommend() {
        AppConfig ac = App.getSettings().getConfig();
        if (ac.getPlansType().equals(getApplicationContext().getString(R.string.menu_user_rate_btn))) {
            openPlanWithPermission();
        } else if (ac.getPlansType().equals(getApplicationContext().getString(R.string.menu_user_recommend_btn))) {
            openPlan();
        } else {
            openPlan();
        }

    }

    public void openPlanner() {
        Tools.pushController(getActivity(), new PlannerListController(), "PlannerListController", true, false);
    }

    public void openQrScan() {
        requestCameraAndScan();
    }

    public void openQuiz() {
        ((MainActivity) getActivity()).showScreen(new ScreenConfig(new QuizListController(), "QuizListController", true, true));
    }


    public void openLocalsList() {
        Tools.pushController(getActivity(), new LocalsListController(), "LocalsListController", true, false);
    }

    public void openRoutes() {
        Tools.pushController(getActivity(), new RoutesListController().setRouteId(0), "RoutesListController", true, false);
    }

    /**
     * Opens the configured page in the Facebook app through a facewebmodal deep link if that app
     * is installed, enabled and at or above the version checked. Otherwise it shows the in-app
     * SocialController.
     */
    public void openFacebook() {
        String mobileSdkAppId = App.getSettings().getConfig().getMobileSdkAppId();
        PackageManager packageManager = getContext().getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo("com.facebook.katana", 0); //Checks if FB is even installed.
            if (packageInfo.applicationInfo.enabled && packageInfo.versionCode >= 3002850) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("fb://facewebmodal/f?href=" + mobileSdkAppId)); //URL to be opened.
                startActivity(intent);
            } else {
                Controller cc = new SocialController();
                ((MainActivity) getActivity()).showScreen(new ScreenConfig(cc, "SocialController", true, false));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Controller cc = new SocialController();
            ((MainActivity) getActivity()).showScreen(new ScreenConfig(cc, "SocialController", true, false));
        }
    }

    public void openStamps() {
        StampsListController cc = new StampsListController();
        ((MainActivity) getActivity()).showScreen(new ScreenConfig(cc, "StampsListController", true, true));
    }

    /**
     * Despite its name, this opens the profile through MainActivity.
     */
    public void openMainMenu() {

        ((MainActivity) getActivity()).openProfile();
    }


    /**
     * Called in onAttach before the items are built. It posts a BoolHolder(false) and an
     * OffsetHolder carrying the theme's primary colour.
     */
    public void postUiEvents() {
        org.greenrobot.eventbus.e_2.a().b(new BoolHolder(false));
        org.greenrobot.eventbus.e_2.a().b(new OffsetHolder(Tools.getThemeColor(getApplicationContext(), Tools.ColorRole.primaryColor)));

    }

    /**
     * Opens the QR scanner only after the camera permission is granted; a denial or an error
     * leaves the screen unchanged.
     */
    public void requestCameraAndScan() {
        new RxPermissions(getActivity())
                .request(Manifest.permission.CAMERA)
                .a(granted -> {
                    if (granted) {
                        ((MainActivity) getActivity()).showScreen(new ScreenConfig(new ScannerController(), "ControllerQrScan", true, true));
                    }
                }, throwable -> {

                });
    }

    /**
     * Returns the application context, not the activity, so anything that needs an activity must
     * use getActivity().
     */
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        // The order matters: events first, then items, so the list is filled before the subclass's
        // initContent runs.
        postUiEvents();

        buildMenuItems();


        initContent();


    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binds after inflation so the subclass's annotated views resolve against this view.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void onRestoreViewState(View view, Bundle savedViewState) {
        super.onRestoreViewState(view, savedViewState);

    }

    /**
     * Pushes the plan only when both location permissions are granted; otherwise nothing happens.
     */
    public void openPlanWithPermission() {
        new RxPermissions(getActivity())
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .a(granted -> {
                    if (granted) {
                        Tools.pushController(getActivity(), new PlanController(), "ControllerPlan", true, false);
                    }

                }, throwable -> {

                });
    }

    /**
     * Maps a module id to the action its menu item runs. For example, id 3 gives a listener that
     * calls openRateOrRecommend, and id 19 opens the profile. Any id without a case returns null.
     */
    public View.OnClickListener listenerForType(int el) {
        View.OnClickListener listener = null;
        switch (el) {
            case 1: {
                listener = v -> openQrScan();
                break;
            }
            case 2: {
                listener = v -> openNumbers();
                break;
            }
            case 3: {
                listener = v -> openRateOrRecommend();
                break;
            }

            case 4: {
                listener = v -> openNestedList0();
                break;
            }
            case 5: {
                listener = v -> openCalendar();
                break;
            }
            case 6: {
                listener = v -> openNews();
                break;
            }
            case 7: {
                listener = v -> openMap();
                break;
            }
            case 8: {
                listener = v -> openFacebook();
                break;
            }
            case 9: {
                listener = v -> openQuiz();
                break;
            }
            case 10: {
                listener = v -> openCoupons();
                break;
            }
            case 11: {
                listener = v -> openStamps();
                break;
            }
            case 12: {
                listener = v -> openNotifications();
                break;
            }
            case 13: {
                listener = v -> openExtraActivity();
                break;
            }

            case 14: {
                listener = v -> openPlanner();
                break;
            }
            case 15: {
                listener = v -> openRoutes();
                break;
            }
            case 16: {
                listener = v -> openNestedList1();
                break;
            }
            case 17: {
                listener = v -> openNestedList2();
                break;
            }
            case 18: {
                listener = v -> openLocalsList();
                break;
            }
            case 19: {
                // Id 19 is a member-only module, along with id 20, so buildMenuItems skips it for
                // users without a token.
                listener = v -> openMainMenu();
                break;
            }

            case 20: {
                listener = v -> openCardChange();
                break;
            }


        }

        return listener;
    }
}
