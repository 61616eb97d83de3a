/*
 * QR scanner screen: it inflates and binds its views, checks connectivity, styles the hint texts
 * and runs a camera preview whose frames go to a ScanResultProcessor. The camera source is created
 * on attach and started on attach, on activity resume and after all permissions are granted; it is
 * stopped on pause and detach. Codes reach the API through submitQrCode or submitCouponCode, whose
 * asynchronous callbacks receive this controller, and showCollectedCoupons turns the collector
 * response into the matching coupon screen. While offline, a snackbar offers a retry until it is
 * dismissed on detach.
 */
package pl.belrador.app.controllers;

import android.app.Activity;
import android.content.Context;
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

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;
import com.google.android.material.snackbar.Snackbar;

import app.api2.ApiClient;
import app.api2.ApiService;
import app.controller.ScreenConfig;

import java.io.IOException;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.category_coupons.details.CouponDetailsController;
import pl.belrador.app.controllers.category_coupons.list.CategoriesController;
import pl.belrador.app.controllers.category_coupons.list.model.CouponType;
import pl.belrador.app.controllers.stamps.details.dialog.CollectedDialog;
import pl.belrador.app.controllers.stamps.details.model.coupons.CouponsResponse;
import pl.belrador.app.qblib.views.SVGImageView;
import pl.belrador.app.qrScanner.CameraSource;
import pl.belrador.app.qrScanner.CameraSourcePreview;
import pl.belrador.app.qrScanner.GraphicOverlay;
import pl.belrador.app.start_section.model.menu.Icon;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.utils.UiStyles;
import pl.belrador.app.utils.UserSessionStore;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import androidx.core.content.ContextCompat;

public class ScannerController extends Controller {

    /**
     * Read by showCollectedCoupons without a null check, so it must be assigned before that call.
     */
    CouponsResponse collector;
    @BindView(R.id.container)
    protected RelativeLayout container;
    @BindView(R.id.preview)
    protected CameraSourcePreview preview;
    @BindView(R.id.fireFaceOverlay)
    protected GraphicOverlay graphicOverlay;
    @BindView(R.id.qr_top_info)
    protected TextView topInfo;
    @BindView(R.id.qr_bottom_info)
    protected TextView bottomInfo;
    @BindView(R.id.qr_bottom_info_text)
    protected TextView bottomInfoBold;
    @BindView(R.id.qr_frame)
    protected SVGImageView qrFrame;

    private Snackbar snackbar;
    private CameraSource cameraSource;
    /**
     * Campaign id sent as "id" with coupon codes; set through setControllerId and null until then.
     */
    private Integer controllerId;
    private boolean scanning;


    /**
     * Does nothing while cameraSource is null. On IOException the source is released and set to
     * null, so later calls skip until initCameraSource builds a new one.
     */
    final void startPreview() {
        if (cameraSource != null) {
            try {
                if (preview == null) {
                    Log.d("SCANNER_ML", "resume: Preview is null");
                }
                if (graphicOverlay == null) {
                    Log.d("SCANNER_ML", "resume: graphOverlay is null");
                }
                preview.start(cameraSource, graphicOverlay);
            } catch (IOException e) {
                Log.e("SCANNER_ML", "Unable to start camera source.", e);
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    final void submitQrCode(String uuid) {
        ApiService service = ApiClient.createService(ApiService.class);

        JsonObject body = new JsonObject();

        // The request body is {"token": user token, "code": uuid}, each value converted to a JSON
        // tree with Gson.
        body.add("token",
                new Gson().toJsonTree(
                        UserSessionStore
                                .getInstance(getApplicationContext())
                                .getUserToken(getApplicationContext())));
        body.add("code", new Gson().toJsonTree(uuid));

        // The call runs asynchronously; CardChangeCallback gets this controller and the uuid to
        // handle the result.
        service.changeAuthCode(body).enqueue(new CardChangeCallback(this, uuid));
    }

    private void makeSnakcbar() {
        // LENGTH_INDEFINITE keeps the bar up until its action or onDetach dismisses it; retry
        // re-runs hasActiveInternetConnection, which shows a new bar if still offline.
        Snackbar snackbar = Snackbar.make(container,
                getActivity().getString(R.string.no_internet_connection),
                Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(getActivity().getString(R.string.no_internet_connection_retry_btn), v -> {
            hasActiveInternetConnection();
        });

        snackbar.setActionTextColor(UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.alternativeColor));
        this.snackbar = snackbar;
        this.snackbar.show();
    }

    private boolean allPermissionsGranted() {
        // Every permission the app declares must be granted; with none declared the loop is
        // skipped and the result is true.
        for (String permission : getRequestedPermissions()) {
            if (!hasPermission(getActivity(), permission)) {
                return false;
            }
        }
        return true;
    }

    private void initCameraSource() {
        // An existing source is reused and only its frame processor is replaced, so repeated calls
        // do not create a second source.
        if (cameraSource == null) {
            cameraSource = new CameraSource(getActivity(), graphicOverlay);
        }
        cameraSource.setFrameProcessor(new ScanResultProcessor(this));
    }

    private String[] getRequestedPermissions() {
        try {
            String[] permissions = getActivity().getPackageManager().
                    getPackageInfo(getActivity().getPackageName(), PackageManager.GET_PERMISSIONS).
                    requestedPermissions;
            // A missing list or any lookup failure yields an empty array, never null.
            if (permissions != null && permissions.length > 0) {
                return permissions;
            } else {
                return new String[0];
            }
        } catch (Exception e) {
            return new String[0];
        }
    }

    /**
     * True when the active network is connected or connecting; otherwise shows the retry snackbar
     * and returns false. The callers in this class ignore the result.
     */
    public boolean hasActiveInternetConnection() {
        ConnectivityManager connMgr = (ConnectivityManager)
                getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            return true;
        } else {
            makeSnakcbar();
        }
        return false;
    }

    @Override
    protected void onActivityPaused(@NonNull Activity activity) {
        super.onActivityPaused(activity);
        preview.stop();
    }

    @Override
    protected void onActivityResumed(@NonNull Activity activity) {
        super.onActivityResumed(activity);
        Log.d("SCANNER_ML", "onResume");
        startPreview();
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // The connectivity check only shows the snackbar; the texts and camera are set up either
        // way.
        hasActiveInternetConnection();

        scanning = false;
        UiStyles.setPrimaryTextColor(getActivity(), topInfo, bottomInfo, bottomInfoBold);
        UiStyles.applyFont(UiStyles.FontWeight.regular, topInfo, bottomInfo);
        UiStyles.applyFont(UiStyles.FontWeight.bold, bottomInfoBold);
        topInfo.setText(getActivity().getString(R.string.qr_scanner_top_info));
        // Newlines become <br> so Html.fromHtml keeps the line breaks, which HTML parsing would
        // otherwise collapse into spaces.
        bottomInfo.setText(Html.fromHtml(getActivity().getString(R.string.qr_scanner_bottom_info_karta_tatra).replace("\n", "<br>")));

        qrFrame.setSVG(AppConfig.getIconFile(Icon.i_scanner_edge));

        // The source must exist before startPreview, which does nothing while cameraSource is
        // null.
        initCameraSource();
        startPreview();
    }

    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_qr, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cameraSource != null) {
            cameraSource.release();
        }
    }

    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);
        preview.stop();
        // The snackbar is indefinite, so it has to be dismissed here or it would stay after the
        // screen leaves.
        if (snackbar != null) {
            snackbar.dismiss();
        }
        if (cameraSource != null) {
            cameraSource.release();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.i("SCANNER_ML", "Permission granted!");
        // The source is built and the preview started only when every declared permission is
        // granted; otherwise the camera stays off.
        if (allPermissionsGranted()) {
            initCameraSource();
            startPreview();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private static boolean hasPermission(Context context, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            Log.i("SCANNER_ML", "Permission granted: " + permission);
            return true;
        }
        Log.i("SCANNER_ML", "Permission NOT granted: " + permission);
        return false;
    }

    /**
     * Returns this so it can be chained onto the constructor.
     */
    public ScannerController setControllerId(Integer controllerId) {
        this.controllerId = controllerId;
        return this;
    }


    public void submitCouponCode(Context context, String code) {
        ApiService service = ApiClient.createService(ApiService.class);
        JsonObject body = new JsonObject();


        // The body is {"uuid": Android id from the session store, "id": controllerId, "code":
        // code}; StampAddCallback handles the asynchronous result.
        body.add("uuid",
                new Gson().toJsonTree(
                        UserSessionStore
                                .getInstance(getView().getContext())
                                .getAndroidId()));
        body.add("id", new Gson().toJsonTree(controllerId));
        body.add("code", new Gson().toJsonTree(code));
        service.addCampaignStampByCode(body).enqueue(new StampAddCallback(this));
    }

    public void showCollectedCoupons(Context context) {
        // A null or empty list shows a long toast. One coupon shows the collected dialog and opens
        // that coupon's details; more than one shows the dialog and opens the coupon category list
        // with category 0.
        if (collector.getCouponsList() != null && collector.getCouponsList().size() > 0) {
            CollectedDialog.newInstance().show(getActivity().getFragmentManager(), "CollectedDialog");

            if (collector.getCouponsList().size() == 1) {
                // context is cast to MainActivity, so callers must pass that activity.
                MainActivity activity = (MainActivity) context;
                activity.openScreen(new ScreenConfig(new CouponDetailsController()
                        .setCouponId(collector.getCouponsList().get(0).getCouponId()).setType(CouponType.NORMAL), "CouponDetailsController", true, false));
            } else {
                ((MainActivity) context).openScreen(
                        new ScreenConfig(new CategoriesController().setCategoryId(0).setType(CouponType.NORMAL), "CouponsController", true, false));
            }

        } else {
            Toast.makeText(getActivity(), "Brak przyznanych kupon\u00f3w", Toast.LENGTH_LONG).show();
        }

    }

}
