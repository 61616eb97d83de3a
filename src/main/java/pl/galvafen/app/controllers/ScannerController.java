/*
 * Runs a camera code-scanning screen and submits what it reads to the server. onCreateView
 * inflates the layout and binds its views, which onAttach needs. onAttach checks connectivity,
 * styles the labels, creates the camera source with a BarcodeResultProcessor and starts the
 * preview. Activity pause and resume stop and restart the preview, and detach and destroy release
 * the camera source. verifyCode and submitCode build request bodies and send them through
 * ApiService, with callbacks that hold this controller. showCollectedCoupons needs collectedStamps
 * to be set before it runs.
 */
package pl.galvafen.app.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.d.b.x;

import com.bluelinelabs.conductor.Controller;
import com.google.android.material.snackbar.Snackbar;

import app.api.ApiClient;
import app.api.ApiService;
import app.controller.ScreenConfig;
import app.ui.calendar.SvgImageView;

import app.camera.CameraSource;
import app.camera.CameraSourcePreview2;
import app.camera.GraphicOverlay2;

import java.io.IOException;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.category_coupons.details.CouponDetailsController;
import pl.galvafen.app.controllers.category_coupons.list.CategoriesController;
import pl.galvafen.app.controllers.category_coupons.list.model.ListType;
import pl.galvafen.app.controllers.stamps.details.stamp.coupon.Coupon;
import pl.galvafen.app.controllers.stamps.details.stamp.coupon.CouponsResponse;
import pl.galvafen.app.controllers.stamps.details.dialogs.SharePointsDialog;
import pl.galvafen.app.start_section.b.a.IconType;
import pl.galvafen.app.start_section.config.AppConfig;
import pl.galvafen.app.utils.SessionManager;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class ScannerController extends Controller {

    /**
     * Sent as "id" in submitCode; set through the fluent setRequestId before a code is submitted.
     */
    private Integer requestId;

    @BindView(R.id.customPanel) protected RelativeLayout container;

    @BindView(R.id.ifRoom) protected GraphicOverlay2 graphicOverlay;
    @BindView(R.id.recyclerView) protected CameraSourcePreview2 preview;
    @BindView(R.id.route_info_container) protected SvgImageView qrFrame;

    @BindView(R.id.route_info_desc) protected TextView topInfo;
    @BindView(R.id.right_top) protected TextView bottomInfo;
    @BindView(R.id.route_info_btn) protected TextView bottomInfoBold;

    /**
     * Created lazily by startScanner; startCamera does nothing while it is null.
     */
    private CameraSource scanner;
    private boolean started;

    private Snackbar snackbar;

    @Override
    protected void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        preview.stop();
    }

    @Override
    protected void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        Log.d("SCANNER_ML", "onResume");
        // After an earlier camera failure nulled the scanner, this resume call does nothing until
        // startScanner runs again.
        startCamera();
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        // The result is ignored; when offline, this only shows a snackbar whose action retries the
        // check.
        hasActiveInternetConnection();

        started = false;

        Tools.applyPrimaryTextColor(getActivity(), new TextView[]{topInfo, bottomInfo, bottomInfoBold});
        Tools.applyFont(Tools.FontWeight.regular, topInfo, bottomInfo);
        Tools.applyFont(Tools.FontWeight.bold, bottomInfoBold);
        topInfo.setText(getActivity().getString(R.string.project_id));
        bottomInfo.setText(Html.fromHtml(getActivity().getString(R.string.points_shortcut).replace("\n", "<br>")));
        qrFrame.setSVG(AppConfig.getIconFile(IconType.i_scanner_edge));

        // startScanner must run before startCamera, because startCamera needs a non-null scanner.
        startScanner();
        startCamera();
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_route_detail, container, false);
        // Binding here fills the @BindView fields before onAttach touches them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scanner != null) {
            scanner.release();
        }
    }

    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        preview.stop();
        if (snackbar != null) snackbar.c();
        // The scanner is released but not set to null. startScanner on the next attach therefore
        // reuses this same instance and only replaces its processor.
        if (scanner != null) {
            scanner.release();
        }
    }

    private void startScanner() {
        if (scanner == null) {
            scanner = new CameraSource(getActivity(), graphicOverlay);
        }
        // Sets a new processor on every call, including when an existing scanner is reused.
        scanner.setProcessor(new BarcodeResultProcessor(this));
    }

    final void startCamera() {
        if (scanner != null) {
            try {
                if (preview == null) {
                    Log.d("SCANNER_ML", "resume: Preview is null");
                }
                if (graphicOverlay == null) {
                    Log.d("SCANNER_ML", "resume: graphOverlay is null");
                }
                preview.start(scanner, graphicOverlay);
            } catch (IOException e) {
                Log.e("SCANNER_ML", "Unable to start camera source.", e);
                scanner.release();
                scanner = null;
            }
        }
    }

    final void verifyCode(String uuid) {
        ApiService apiService = ApiClient.create(ApiService.class);

        // The body holds two pairs: "token" from the session's user token and "code" from the
        // scanned uuid. The uuid is also handed to the callback.
        x jo = new x();
        jo.a("token", new c.d.b.p().b(SessionManager.getInstance(getApplicationContext()).getUserToken(getApplicationContext())));
        jo.a("code", new c.d.b.p().b(uuid));

        apiService.changeAuthCode(jo).a(new UserCodeChangeCallback(this, uuid));
    }

    private void makeSnakcbar() {
        // LENGTH_INDEFINITE keeps the message on screen until it is acted on.
        Snackbar snackbar = Snackbar.make(container,
                getActivity().getString(R.string.menu_user_version_btn),
                Snackbar.LENGTH_INDEFINITE);
        // The action reruns the connectivity check, which builds a new snackbar if the device is
        // still offline.
        snackbar.setAction(getActivity().getString(R.string.minimum_password), v -> hasActiveInternetConnection());
        snackbar.e(Tools.getRoleColor(getApplicationContext(), Tools.ColorRole.alternativeColor));
        // Stored in the field so onDetach can reach the most recent snackbar.
        this.snackbar = snackbar;
        this.snackbar.k();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // This log line runs on every result; the camera restarts only when every requested
        // permission is granted.
        Log.i("SCANNER_ML", "Permission granted!");
        if (hasAllPermissions()) {
            startScanner();
            startCamera();
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private boolean hasAllPermissions() {

        // Checks each permission from the manifest. An empty list makes the loop skip and the
        // method return true.
        for (String perm : getRequestedPermissions()) {
            if (!hasPermission(getActivity(), perm)) {
                return false;
            }
        }

        return true;
    }

    private static boolean hasPermission(Context mContext, String permission) {

        // The result is compared with PERMISSION_GRANTED; any other value counts as not granted.
        if (b.h.a.a_2.a(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
            Log.i("SCANNER_ML", "Permission NOT granted: " + permission);
            return false;
        }
        Log.i("SCANNER_ML", "Permission granted: " + permission);
        return true;
    }

    private String[] getRequestedPermissions() {
        try {
            final PackageInfo info =
                    getActivity()
                            .getPackageManager()
                            .getPackageInfo(getActivity().getPackageName(), PackageManager.GET_PERMISSIONS);
            final String[] ps = info.requestedPermissions;
            // A null or empty list, and any exception while reading package info, all give an
            // empty array, which hasAllPermissions treats as fully granted.
            if ((ps != null) && (ps.length > 0)) {
                return ps;
            } else {
                return new String[0];
            }
        } catch (Exception e) {
            return new String[0];
        }
    }

    public boolean hasActiveInternetConnection() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        // Returns true without side effects when online; otherwise it shows the retry snackbar and
        // returns false.
        if (isConnected) {
            return true;
        } else {
            makeSnakcbar();
            return false;
        }
    }

    public ScannerController setRequestId(Integer requestId) {
        this.requestId = requestId;
        return this;
    }

    public void submitCode(Context context, String code) {
        ApiService apiService = ApiClient.create(ApiService.class);

        x jo = new x();
        // The body carries "uuid" from the session's Android id, "id" from requestId and "code"
        // from the scanned text. getView() must be non-null here to reach a context.
        jo.a("uuid", new c.d.b.p().b(SessionManager.getInstance(getView().getContext()).getAndroidId()));
        jo.a("id", new c.d.b.p().b(requestId));
        jo.a("code", new c.d.b.p().b(code));

        apiService.addStampByCode(jo).a(new StampAddCallback(this));
    }

    CouponsResponse collectedStamps;

    public void showCollectedCoupons(Context context) {
        // A null or empty coupon list shows a long toast. Any other case shows the dialog and then
        // opens a screen.
        if (collectedStamps.getCoupons() == null || collectedStamps.getCoupons().size() <= 0) {
            Toast.makeText(getActivity(), "Brak przyznanych kuponów", Toast.LENGTH_LONG).show();
        } else {
            SharePointsDialog.newInstance()
                    .show(getActivity().getFragmentManager(), "CollectedDialog");

            // Exactly one coupon opens its details. Two or more open the category list with
            // category id 0 in NORMAL mode.
            if (collectedStamps.getCoupons().size() == 1) {
                // The context passed in must be a MainActivity, because it is cast here to call
                // showScreen.
                MainActivity act = (MainActivity) context;
                // One coupon opens its details, in normal mode.
                act.showScreen(new ScreenConfig(new CouponDetailsController()
                        .withCouponId(((Coupon) collectedStamps.getCoupons().get(0)).getCouponId())
                        .withListItem(ListType.NORMAL), "CouponDetailsController", true, false));
            } else {
                MainActivity act = (MainActivity) context;
                act.showScreen(new ScreenConfig(new CategoriesController()
                        .setCategoryId(0)
                        .setType(ListType.NORMAL), "CouponsController", true, false));
            }
        }
    }
}
