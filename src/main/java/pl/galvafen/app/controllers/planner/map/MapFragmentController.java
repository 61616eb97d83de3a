/*
 * Shows places stored in Realm as clustered markers on a Google map held in a child
 * SupportMapFragment, and frames the camera around those places and the user's location. onAttach
 * loads the places, warns when GPS is off, and adds the map fragment. When the map arrives, a
 * GoogleApiClient is built with this class as its callbacks, and a cluster manager is built with a
 * TriangleClusterRenderer. The connection callback, the first location update, refreshClusters and
 * setExhibitions all frame the camera through fitCameraToLocations. When a person location is
 * passed in the arguments, the camera opens on that point at zoom 16 instead.
 */
package pl.galvafen.app.controllers.planner.map;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import b.m.a.C;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import app.location.CoordinateParser;
import app.ui.annotation.ActivityConfig;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.core.BaseController;
import pl.galvafen.app.controllers.markers.PlaceRealm;
import pl.galvafen.app.controllers.markers.TriangleClusterItem;
import pl.galvafen.app.controllers.markers.TriangleClusterRenderer;
import pl.galvafen.app.controllers.nested.details.ItemController;
import pl.galvafen.app.utils.DensityUtils;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

@ActivityConfig(value = R.layout.fragment_news_detail, screenName = "Map")
public class MapFragmentController extends BaseController implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        GoogleMap.InfoWindowAdapter,
        LocationListener,
        c.d.c.a.a.d_2.e_2<TriangleClusterItem>,
        c.d.c.a.a.d_2.b_2<TriangleClusterItem>,
        c.d.c.a.a.d_2.d_3<TriangleClusterItem> {

    private GoogleMap googleMap;
    /**
     * Places shown on the map. onAttach replaces this with a fresh list of the Realm results, so a
     * list stored earlier through storeExhibitions does not survive attach.
     */
    private List<PlaceRealm> exhibitions;
    /**
     * Parsed place coordinates. collectExhibitionLocations appends to this on every camera fit,
     * and it is reset only in onAttach.
     */
    private List<LatLng> locations;
    private GoogleApiClient apiClient;
    private LocationRequest locationRequest;
    /**
     * Latest fix from onLocationChanged; getBestLocation prefers it to asking the client.
     */
    private Location lastLocation;
    /**
     * True until the first location update arrives, so only that update reframes the camera. Later
     * updates only refresh lastLocation.
     */
    private boolean awaitingFirstLocation = true;
    /**
     * Set inside the map callback and read only through isMapReady.
     */
    private boolean mapReady = false;
    /**
     * newInstance turns this off. While it is on, onAttach pushes parentFL down by the action bar
     * height.
     */
    private boolean applyActionBarOffset = true;
    private c.d.c.a.a.d_2<TriangleClusterItem> clusterManager;
    private SupportMapFragment mapFragment;
    /**
     * Inflated once on the first info window request and reused for every marker after that.
     */
    private View infoWindowView = null;
    /**
     * Marker whose content was last written into infoWindowView, so showing the same marker again
     * skips refilling the view.
     */
    private Marker lastMarker = null;
    /**
     * Item from the latest cluster-item click. Its image is requested for the next info window
     * that is filled.
     */
    private TriangleClusterItem selectedExhibition;

    private List<TriangleClusterRenderer> renderers;

    @BindView(R.id.menu_item_8_text)
    protected FrameLayout parentFL;

    /**
     * Optional point and label read from the arguments. A point, when given, takes the place of
     * fitting the camera to the places.
     */
    private LatLng personLatLng;
    private String personPlace;

    public MapFragmentController() {
    }

    public MapFragmentController(Bundle args) {
        super(args);
    }

    /**
     * Controllers built here skip the action-bar top margin in onAttach.
     */
    public static MapFragmentController newInstance() {
        MapFragmentController mapFragment = new MapFragmentController();
        mapFragment.disableActionBarOffset();
        return mapFragment;
    }

    // The map itself lives in a child SupportMapFragment, so no own view is created here.
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void storeExhibitions(List<PlaceRealm> exhibitions) {
        this.exhibitions = exhibitions;
    }

    private boolean isPlayServicesAvailable() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());

        if (resultCode == ConnectionResult.SUCCESS) {
            Log.d("Location Updates", "Google Play services is available.");
            return true;
        } else {
            // Request code 9000 is the one that onActivityResult checks before it acts on the
            // client again.
            Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(resultCode, getActivity(), 9000);

            // When no dialog exists for the code, nothing is shown, but false is still returned,
            // so connectApiClient does not touch the client.
            if (errorDialog != null) {
                ErrorDialogFragment errorFragment = new ErrorDialogFragment();
                errorFragment.setDialog(errorDialog);
                errorFragment.a(((MainActivity) getActivity()).getSupportFragmentManager(), "Location Updates");
            }

            return false;
        }
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        ButterKnife.bind(this, view);

        // Fresh lists on every attach, so items and coordinates from an earlier attach are dropped
        // before the Realm results fill exhibitions.
        locations = new ArrayList<>();
        renderers = new ArrayList<>();
        exhibitions = new ArrayList<>();

        RealmResults<PlaceRealm> placeRealms = Realm.l()
                .b(PlaceRealm.class)
                .a();

        exhibitions.clear();
        // A subList over the full range adds every result to the plain ArrayList.
        exhibitions.addAll(placeRealms.subList(0, placeRealms.size()));

        // This runs on every attach, so the GPS dialog can appear each time the screen is shown.
        checkLocationSettings();

        if (applyActionBarOffset) {
            TypedValue tv = new TypedValue();
            if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                // The theme's action bar size is turned into pixels for the current display. The
                // cast requires parentFL to sit in a CoordinatorLayout, or it throws
                // ClassCastException.
                int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parentFL.getLayoutParams();
                layoutParams.setMargins(0, actionBarHeight, 0, 0);
                parentFL.setLayoutParams(layoutParams);
            }
        }

        Bundle arguments = getArgs();
        if (arguments != null) {
            // Callers must use the key exactly as spelled here, argPersonLocaiton.
            personLatLng = arguments.getParcelable("argPersonLocaiton");
            personPlace = arguments.getString("argPersonPlace");
        }

        mapFragment = SupportMapFragment.y();
        C fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().a();
        fragmentTransaction.a(R.id.menu_item_8_text, mapFragment);
        fragmentTransaction.b();

        if (mapFragment != null) {
            mapFragment.a(googleMap -> {
                // The order matters: setMap stores the map and builds the client,
                // setupClusterManager then uses googleMap, and refreshClusters needs the cluster
                // manager.
                mapReady = true;
                setMap(googleMap);
                setupClusterManager();

                // A person location takes precedence. Places are clustered only when no person
                // location was passed and the list holds at least one place.
                if (personLatLng != null) {
                    moveCamera(this.personLatLng, 16);
                } else {
                    if (exhibitions != null && exhibitions.size() > 0) {
                        refreshClusters();
                    }
                }
            });
        }

        // On a first attach, apiClient is still null here because the map callback builds it
        // later, so this call does nothing. configureMap connects the client it builds.
        connectApiClient();
    }

    @Override
    public void onDestroy() {
        if (googleMap != null) {
            googleMap.a();
            googleMap.a(false);
            lastMarker = null;
        }

        // Listeners are removed and the client disconnected even while it is still connecting;
        // location updates are removed only when the client is connected.
        if (apiClient != null) {
            apiClient.a((GoogleApiClient.ConnectionCallbacks) this);
            apiClient.b(this);
            if (apiClient.d()) {
                LocationServices.d.a(apiClient, this);
            }
            apiClient.b();
        }

        System.gc();
        super.onDestroy();
    }

    private void checkLocationSettings() {
        Context context = getApplicationContext();
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = false;
        try {
            // Any exception from the provider query leaves gpsEnabled false, and the dialog is
            // then shown.
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        if (!gpsEnabled) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
            String title = context.getResources().getString(R.string.fiets_nl);
            dialogBuilder.a(title);
            // The button starts the system location source settings screen. The dialog is built
            // only while GPS is reported off.
            dialogBuilder.a(context.getResources().getString(R.string.firebase_database_url), (dialog, which) -> {
                Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                getActivity().startActivity(myIntent);
            });
            dialogBuilder.c();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // 9000 is also the request code in onConnectionFailed, so a RESULT_OK from either the
            // error dialog or the resolution reaches this branch.
            case 9000:
                if (resultCode == Activity.RESULT_OK) {
                    apiClient.a();
                }
                break;
        }
    }

    /**
     * Needs clusterManager, which is null until the map callback runs setupClusterManager. Markers
     * are added again through addMarkersToCluster, then the camera is framed on the places and the
     * best known location.
     */
    public void refreshClusters() {
        clusterManager.a();
        addMarkersToCluster();
        Location bestLocation = getBestLocation();
        fitCameraToLocations(bestLocation);
    }

    @Override
    public boolean a(c.d.c.a.a.a_2<TriangleClusterItem> cluster) {
        // The bounds span each item of the clicked cluster, padded by 50 dp converted to pixels.
        // An exception from the camera call is only printed, and true is returned either way.
        LatLngBounds.Builder bounds = LatLngBounds.B();
        for (c.d.c.a.a.b_2 item : cluster.b()) {
            bounds.a(item.getPosition());
        }
        CameraUpdate cu = CameraUpdateFactory.a(bounds.a(), DensityUtils.dpToPx(getApplicationContext(), 50));
        try {
            googleMap.a(cu);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean a(TriangleClusterItem item) {
        // Stores the clicked item so the next info window can request its image, and returns
        // false.
        selectedExhibition = item;
        Log.e("MapFragment", "onClusterItemClick: ");
        return false;
    }

    @Override
    public void b(TriangleClusterItem item) {
        // Opens the detail screen for the item's id. Long ids above Integer.MAX_VALUE wrap when
        // narrowed by intValue.
        Tools.pushController(getActivity(), new ItemController().withId(item.getId().intValue()), "ControllerExhibitionDetail", true, false);
    }

    void configureMap() {
        if (googleMap != null) {
            googleMap.a(true);
            // A map that is shown again lets go of the client it had before it builds a new one.
            if (apiClient != null) {
                if (apiClient.d()) {
                    LocationServices.d.a(apiClient, this);
                }
                apiClient.b();
            }
            // The new client registers this class for both connection callbacks and failures,
            // which arrive in onConnected and onConnectionFailed.
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getActivity());
            builder.a(LocationServices.c);

            builder.a((GoogleApiClient.ConnectionCallbacks) this);
            builder.a((GoogleApiClient.OnConnectionFailedListener) this);

            apiClient = builder.a();

            connectApiClient();
        }
    }

    private void moveCamera(LatLng latLng, int zoom) {
        CameraUpdate cu = CameraUpdateFactory.a(latLng, zoom);
        googleMap.a(cu);

        // The labelled marker is added only when personPlace is neither null nor empty. Otherwise
        // only the camera moves.
        if (personPlace != null && !personPlace.isEmpty()) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.a(latLng);
            markerOptions.c(personPlace);
            markerOptions.a(BitmapDescriptorFactory.a(120f));
            googleMap.a(markerOptions);
        }
    }

    protected void connectApiClient() {
        // Both conditions must hold: Play services must be available, which may show an error
        // dialog when they are not, and a client must already have been built.
        if (isPlayServicesAvailable()) {
            if (apiClient != null) {
                apiClient.a();
            }
        }
    }

    private void setupClusterManager() {
        // Must run after setMap because every registration here goes through googleMap. This class
        // is passed to the manager under each of the three cluster listener interfaces it
        // implements.
        clusterManager = new c.d.c.a.a.d_2<>(getApplicationContext(), googleMap);
        clusterManager.a(new TriangleClusterRenderer(getApplicationContext(), googleMap, clusterManager));
        googleMap.a((GoogleMap.b_2) clusterManager);
        googleMap.a(this);
        googleMap.a((GoogleMap.d_2) clusterManager);
        googleMap.a((GoogleMap.c_3) clusterManager);
        clusterManager.a((c.d.c.a.a.d_2.e_2) this);
        clusterManager.a((c.d.c.a.a.d_2.b_2) this);
        clusterManager.a((c.d.c.a.a.d_2.d_3) this);
        clusterManager.d().a(this);
        clusterManager.b();
    }

    protected void setMap(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // A null map leaves the current client untouched. Otherwise configureMap swaps in a new
        // one.
        if (this.googleMap != null) {
            configureMap();
        }
    }

    @Override
    public void onConnected(Bundle arg0) {
        // The camera is framed only when a location comes back here and the place list is not
        // empty. The location request is then created only while the client reports connected.
        Location bestLocation = LocationServices.d.a(apiClient);
        if (bestLocation != null) {
            if (exhibitions != null && exhibitions.size() > 0) {
                fitCameraToLocations(bestLocation);
            }
        }
        if (apiClient.d()) {
            createLocationRequest();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult arg0) {
        if (arg0.E()) {
            try {
                // The result comes back to onActivityResult under request code 9000. A
                // SendIntentException is only printed.
                arg0.a(getActivity(), 9000);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onConnectionSuspended(int arg0) {

    }

    @Override
    public void onLocationChanged(Location location) {
        // Every update is kept for getBestLocation. The flag is cleared even when the first update
        // is null, so in that case no later update reframes the camera.
        lastLocation = location;
        if (awaitingFirstLocation) {
            awaitingFirstLocation = false;
            if (location != null) {
                if (exhibitions != null && exhibitions.size() > 0) {
                    fitCameraToLocations(location);
                }
            }
        }
    }

    /**
     * Chooses one of three views. With no parsed place points and no location, it uses a fixed
     * point at zoom 5. With only a location, it centres on it at zoom 7. Otherwise it fits bounds
     * over the location and all collected points, padded by 50 dp. For example, two parsed places
     * and no location give bounds over those two points.
     */
    protected void fitCameraToLocations(Location lastKnownLocation) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (lastKnownLocation != null) {
            builder.a(new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude()));
        }
        collectExhibitionLocations();
        int exhibitionCount = 0;
        // The loop also reaches points appended by earlier calls, because locations is not reset
        // between fits.
        for (LatLng location : locations) {
            builder.a(location);
            // exhibitionCount only records whether any point exists: it is set to 1 at the first
            // point and stays 1.
            if (exhibitionCount == 0) {
                exhibitionCount = 1;
            }
        }
        // Without any known point, fall back to a country-wide view.
        if (exhibitionCount == 0 && lastKnownLocation == null) {
            googleMap.a(CameraUpdateFactory.a(new LatLng(52.201753, 19.234453), 5.0f));
        } else if (exhibitionCount == 0) {
            googleMap.a(CameraUpdateFactory.a(new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude()), 7.0f));
        } else {
            CameraUpdate cu = CameraUpdateFactory.a(builder.a(), DensityUtils.dpToPx(getApplicationContext(), 50));
            googleMap.a(cu);
        }
    }

    public boolean isMapReady() {
        return mapReady;
    }

    public void disableActionBarOffset() {
        applyActionBarOffset = false;
    }

    protected void createLocationRequest() {
        // Needs a connected client; onConnected calls this only after checking.
        locationRequest = LocationRequest.B();
        locationRequest.j(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.j(60000L);
        locationRequest.i(5000L);
        LocationServices.d.a(apiClient, locationRequest, this);
    }

    public void setExhibitions(List<PlaceRealm> exhibitions) {
        // Unlike storeExhibitions, this rebuilds the markers and reframes right away, so
        // clusterManager must already exist.
        this.exhibitions = exhibitions;
        clusterManager.a();
        addMarkersToCluster();
        Location bestLocation = getBestLocation();
        fitCameraToLocations(bestLocation);
    }

    @SuppressLint("MissingPermission")
    public Location getBestLocation() {
        // Returns null when no update has arrived and the client is absent or not connected.
        // fitCameraToLocations accepts that null.
        if (lastLocation != null) {
            return lastLocation;
        }
        // Falls back to the last fix the location service holds, once apiClient is connected.
        if (apiClient == null || !apiClient.d()) {
            return null;
        }
        return LocationServices.d.a(apiClient);
    }

    private void collectExhibitionLocations() {
        for (PlaceRealm exhibition : exhibitions) {
            // Places whose location value CoordinateParser cannot parse are skipped. Each
            // remaining place adds one point.
            Location location = CoordinateParser.parseLocation(exhibition.getLocationValue());
            if (location == null)
                continue;
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            locations.add(latLng);
        }
    }

    private void addMarkersToCluster() {
        for (PlaceRealm exhibition : exhibitions) {
            // Only places with both a location value and a name become TriangleClusterItems. The
            // value is not parsed here.
            if (exhibition.getLocationValue() != null && exhibition.getName() != null) {
                TriangleClusterItem triangle = new TriangleClusterItem(exhibition);
                clusterManager.a(triangle);
            }
        }
    }

    @Override
    public View c(Marker marker) {
        return null;
    }

    @Override
    public View d(Marker marker) {
        // Fills the one shared view and rebuilds its title, colours and icon request only when the
        // marker differs from lastMarker. The image is requested only after an item click has set
        // selectedExhibition, through a MapMarkerTarget holding this controller, the icon view and
        // the marker.
        if (infoWindowView == null) {
            // Inflated with no parent because the view is handed back on its own.
            infoWindowView = LayoutInflater.from(getActivity()).inflate(R.layout.quiz_list_controller, null);
        }
        if (lastMarker == null || !lastMarker.a().equals(marker.a())) {
            lastMarker = marker;

            TextView title = (TextView) infoWindowView.findViewById(R.id.quiz_next_quiz);
            title.setText(marker.c());
            Tools.scaleTextSize(getApplicationContext(), 0.9f, title);
            Tools.applyFont(Tools.FontWeight.regular, title);
            Tools.applyPrimaryTextColor(getApplicationContext(), title);

            ConstraintLayout buyLayout = (ConstraintLayout) infoWindowView.findViewById(R.id.quiz_near_button);
            buyLayout.setBackgroundColor(Tools.getRoleColor(getActivity(), Tools.ColorRole.kolor2));

            ImageView buyIcon = (ImageView) infoWindowView.findViewById(R.id.quiz_next);

            MapMarkerTarget markerTarget = new MapMarkerTarget(this, buyIcon, marker);
            if (selectedExhibition != null) {
                c.a.a.e_2.b(getApplicationContext())
                        .a()
                        .a(selectedExhibition.getImage())
                        .a(c.a.a.f.h_2.S().c())
                        .a(markerTarget);
            }
        }

        return infoWindowView;
    }

    /**
     * Wraps a prepared Dialog: a(Bundle) returns the stored dialog, which is null until setDialog
     * is called.
     */
    public static class ErrorDialogFragment extends b.m.a.d_2 {
        private Dialog dialog = null;

        public void setDialog(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public Dialog a(Bundle savedInstanceState) {
            return dialog;
        }
    }
}
