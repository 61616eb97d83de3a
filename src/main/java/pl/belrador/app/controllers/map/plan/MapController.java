/*
 * Shows places as clustered pins on a Google Map held in a child SupportMapFragment, and moves the
 * camera to them or to the device location from the fused location provider. onAttach installs the
 * map fragment, and the map-ready callback then stores and styles the map, builds and connects a
 * GoogleApiClient, creates the ClusterManager, and either centres on a person location from the
 * arguments or draws pending items. The connection callback and the first location fix each refit
 * the camera, and later fixes only update lastLocation. setItems and refreshMarkers use
 * clusterManager, which exists only once the map is ready, so earlier items go through
 * setItemsSilently and the map callback draws them.
 */
package pl.belrador.app.controllers.map.plan;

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
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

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
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import app.location.CoordinateParser;
import app.ui.annotation.ActivityConfig;

import java.util.ArrayList;
import java.util.List;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.common.BaseController;
import pl.belrador.app.controllers.locals.details.LocalController;
import pl.belrador.app.controllers.markers.Place;
import pl.belrador.app.controllers.nested.details.ItemController;
import pl.belrador.app.controllers.map.model.PinClusterRenderer;
import pl.belrador.app.controllers.map.model.PlacePinItem;
import pl.belrador.app.utils.DensityUtils;
import pl.belrador.app.utils.UiStyles;

@ActivityConfig(screenName = "Map", value = R.layout.fragment_map_plan)
public class MapController extends BaseController implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        GoogleMap.InfoWindowAdapter,
        LocationListener,
        ClusterManager.OnClusterItemInfoWindowClickListener<PlacePinItem>,
        ClusterManager.OnClusterClickListener<PlacePinItem>,
        ClusterManager.OnClusterItemClickListener<PlacePinItem> {

    /**
     * Host of the map fragment; onAttach may push it below the action bar.
     */
    @BindView(R.id.map_container)
    protected FrameLayout parentFL;

    /**
     * Set only in initMap, so it stays null until the map-ready callback has run, and every camera
     * and marker call relies on it.
     */
    private GoogleMap googleMap;
    private SupportMapFragment mapFragment;

    /**
     * Rebuilt by each connectApiClient call, which first disconnects the previous client; null
     * until the map is ready.
     */
    private GoogleApiClient apiClient;
    private LocationRequest locationRequest;
    /**
     * Latest fix from onLocationChanged, which getLocation prefers over the provider's cached
     * location.
     */
    private Location lastLocation;

    /**
     * Created in setupClusterManager after the map is ready; setItems, refreshMarkers and the
     * point-fitting branch of fitMapToPoints need it non-null.
     */
    private ClusterManager<PlacePinItem> clusterManager;
    private List<PinClusterRenderer> renderers = new ArrayList<>();
    /**
     * Set by a pin click and read by getInfoWindow; while it is null the map draws its default
     * info window.
     */
    private PlacePinItem selectedItem;


    /**
     * Places to pin, replaced as a whole by setItems and setItemsSilently.
     */
    private List<Place> items = new ArrayList<>();
    /**
     * Camera points parsed from items, rebuilt by collectPoints on each fit.
     */
    private List<LatLng> points = new ArrayList<>();

    /**
     * When true, onAttach moves the map container below the action bar; disableCentering clears
     * it.
     */
    private boolean centerOnPerson = true;
    /**
     * Makes only the first location update refit the camera.
     */
    private boolean firstFix = true;

    /**
     * Set in the map-ready callback; PlanController reads it to choose between setItems and
     * setItemsSilently.
     */
    private boolean mapReady = false;
    // info window view
    private View infoWindowView = null;
    /**
     * Marker that the cached info window was last filled for; getInfoWindow refills the view only
     * when the marker id changes, and onDestroy resets it.
     */
    private Marker infoMarker = null;

    /**
     * Both come from the controller arguments in onAttach; a non-null location takes the place of
     * drawing items when the map becomes ready.
     */
    private LatLng personLocation;
    private String personPlace;

    public MapController() {
    }

    public MapController(Bundle args) {
        super(args);
    }

    public static MapController create() {
        new MapController().disableCentering();
        return new MapController();
    }

    @Nullable
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {

        return null;
    }

    /**
     * Only places with a non-null location and name become pins, while collectPoints keeps any
     * place whose location parses, so the camera can cover a place that has no pin.
     */
    private void addClusterItems() {
        for (Place place : items) {
            if (place.getLocation() != null && place.getName() != null) {
                PlacePinItem item = new PlacePinItem(place);
                clusterManager.addItem(item);
            }
        }
    }

    /**
     * Replaces the places, redraws all pins and refits the camera around them or the current
     * location; clusterManager must already exist, so call this only once isMapReady is true.
     */
    public void setItems(List<Place> items) {
        this.items = items;
        clusterManager.clearItems();
        addClusterItems();
        fitMapToPoints(getLocation());
    }

    /**
     * Stores the places without touching the map, for use before the map is ready; the map
     * callback later draws them if the list is not empty and no person location was given.
     */
    public void setItemsSilently(List<Place> items) {
        this.items = items;
    }

    /**
     * Runs the same redraw and refit as setItems on the current list.
     */
    public void refreshMarkers() {
        clusterManager.clearItems();
        addClusterItems();
        fitMapToPoints(getLocation());
    }

    public void disableCentering() {
        centerOnPerson = false;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Binds parentFL before the margin code below uses it.
        ButterKnife.bind(this, view);
        // GPS is checked on each attach, before the map exists.
        showGpsDialog();

        if (centerOnPerson) {
            TypedValue tv = new TypedValue();
            // Example: an action bar height of 56dp on a screen with density 3 gives a 168 px top
            // margin. The cast below requires map_container's parent to be a CoordinatorLayout.
            if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
                ViewGroup.MarginLayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parentFL.getLayoutParams();
                layoutParams.setMargins(0, actionBarHeight, 0, 0);
                parentFL.setLayoutParams(layoutParams);
            }
        }

        Bundle arguments = getArgs();
        if (arguments != null) {
            // Absent arguments leave both fields null, so the map falls back to showing items.
            personLocation = arguments.getParcelable("argPersonLocaiton");
            personPlace = arguments.getString("argPersonPlace");
        }

        mapFragment = SupportMapFragment.newInstance();

        // The map fragment replaces any earlier one in map_container through a fragment
        // transaction that is committed right away.
        FragmentTransaction fragmentManager = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
        fragmentManager.replace(R.id.map_container, mapFragment);
        fragmentManager.commit();

        if (mapFragment != null) {
            // Order matters here: initMap stores the map and builds the client,
            // setupClusterManager needs that map, and only after that can refreshMarkers use the
            // cluster manager. Items are drawn here only when the list is not empty and no person
            // location was given.
            mapFragment.getMapAsync(googleMap -> {
                mapReady = true;
                initMap(googleMap);
                setupClusterManager();
                if (personLocation != null) {
                    // Zooms to level 16 on the person location and adds a pin there when a place
                    // name is set.
                    moveCamera(personLocation, 16);
                } else if (items != null) {
                    if (items.size() > 0) {
                        refreshMarkers();
                    }
                }
            });
        }

        // On the first attach apiClient is still null, so this only runs the Play Services check;
        // the client is connected later from initMap.
        connectIfReady();
    }


    /**
     * Implementation of {@link GoogleApiClient.ConnectionCallbacks}.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Once connected, the provider's cached location refits the camera if there are items;
        // updates start only while the client is still connected.
        Location loc = LocationServices.FusedLocationApi.getLastLocation(apiClient);
        if (loc != null && items != null && items.size() > 0) {
            fitMapToPoints(loc);
        }

        if (apiClient.isConnected()) {
            startLocationUpdates();
        }
    }

    /**
     * Implementation of {@link GoogleApiClient.ConnectionCallbacks}.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Implementation of {@link GoogleApiClient.OnConnectionFailedListener}.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Request code 9000 matches the check in onActivityResult, which reconnects after a
        // successful resolution; a failure that has no resolution is ignored.
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(getActivity(), 9000);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the marker reference makes any later info window refill its contents.
        if (googleMap != null) {
            googleMap.clear();
            googleMap.setMyLocationEnabled(false);
            infoMarker = null;
        }
        // Callbacks are removed and the client disconnected even while it is still connecting;
        // location updates are removed only while it is connected.
        if (apiClient != null) {
            apiClient.unregisterConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this);
            apiClient.unregisterConnectionFailedListener(this);
            if (apiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
            }
            apiClient.disconnect();
        }
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Every fix is kept for getLocation, but only the first one refits the camera, so later
        // movement does not move the view.
        lastLocation = location;
        if (firstFix) {
            firstFix = false;
            if (null != location && items != null && items.size() > 0) {
                fitMapToPoints(location);
            }
        }
    }

    public boolean isMapReady() {
        return mapReady;
    }

    /**
     * Implementation of {@link GoogleMap.InfoWindowAdapter}.
     */
    @Nullable
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Implementation of {@link GoogleMap.InfoWindowAdapter}.
     */
    @Override
    public View getInfoWindow(Marker marker) {

        // Returning null lets the map draw its default window when no pin item has been clicked.
        if (selectedItem == null) {
            return null;
        }
        // A single view is inflated once and reused for every marker.
        if (infoWindowView == null) {
            infoWindowView = LayoutInflater.from(getActivity()).inflate(R.layout.citypark_info_window, null);
        }
        // Contents are refilled only for a different marker, so repeated calls for the same marker
        // skip the text and image work.
        if (infoMarker == null || !infoMarker.getId().equals(marker.getId())) {
            infoMarker = marker;
            Context context = getApplicationContext();

            TextView bubbleTitle = (TextView) infoWindowView.findViewById(R.id.bubble_title);
            bubbleTitle.setText(selectedItem.getTitle());
            TextView bubbleDescription = (TextView) infoWindowView.findViewById(R.id.bubble_description);
            // The description is parsed as HTML before display.
            bubbleDescription.setText(Html.fromHtml(selectedItem.getDescription()));
            UiStyles.setScaledTextSize(context, 0.9F, new TextView[]{bubbleTitle, bubbleDescription});

            UiStyles.applyFont(UiStyles.FontWeight.bold, bubbleTitle);
            UiStyles.applyFont(UiStyles.FontWeight.regular, bubbleDescription);

            final ImageView bubbleImage = (ImageView) infoWindowView.findViewById(R.id.planner_info_image);
            // The image loads asynchronously into a target that holds the image view and the
            // marker, while the view itself is returned at once.
            MarkerIconTarget target = new MarkerIconTarget(this, bubbleImage, marker);

            // The image is centre-cropped and then cut into a circle.
            Glide
                    .with(getApplicationContext())
                    .asBitmap()
                    .load(selectedItem.getImage())
                    .apply(RequestOptions.centerCropTransform().circleCrop())
                    .into(target);

        }
        return infoWindowView;
    }

    /**
     * Implementation of {@link ClusterManager.OnClusterItemInfoWindowClickListener}
     */
    @Override
    public boolean onClusterClick(Cluster<PlacePinItem> cluster) {
        // Builds bounds covering every item in the cluster and moves the camera to fit them with
        // 50dp of padding. A failed camera move is only logged, and returning true consumes the
        // click.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (ClusterItem item : cluster.getItems()) {
            builder.include(item.getPosition());
        }
        LatLngBounds bounds = builder.build();
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, DensityUtils.dpToPx(getApplicationContext(), 50));
        try {
            googleMap.moveCamera(cu);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;

    }


    /**
     * Implementation of {@link ClusterManager.OnClusterClickListener}
     */
    @Override
    public void onClusterItemInfoWindowClick(PlacePinItem item) {
        // Type 0 opens an ItemController and type 3 a LocalController, each with the item id
        // narrowed to int; other types do nothing.
        switch (item.getType()) {
            case 0:
                UiStyles.pushController(getActivity(), new ItemController().setItemId(item.getId().intValue()), "ControllerExhibitionDetail", true, false);
                break;
            case 3:
                UiStyles.pushController(getActivity(), new LocalController().setItemId(item.getId().intValue()), "LocalController", true, false);
                break;
        }
    }

    /**
     * Implementation of {@link ClusterManager.OnClusterItemClickListener}
     */
    @Override
    public boolean onClusterItemClick(PlacePinItem item) {
        // Remembers the pin for getInfoWindow; returning false lets the default marker click
        // handling go on.
        selectedItem = item;
        Log.e("MapFragment", "onClusterItemClick: ");
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reconnects only when the resolution started in onConnectionFailed with code 9000
        // succeeded.
        if (requestCode == 9000 &&
                resultCode == Activity.RESULT_OK) {
            apiClient.connect();
        }
    }

    private void setupClusterManager() {
        // Routes camera-idle, marker-click and info-window-click events from the map to the
        // cluster manager, which calls back into this controller. The info window adapter is set
        // on both the map and the cluster's marker collection so that pins use getInfoWindow.
        clusterManager = new ClusterManager<>(getApplicationContext(), googleMap);
        clusterManager.setRenderer(new PinClusterRenderer(getApplicationContext(), googleMap, clusterManager));
        googleMap.setOnCameraIdleListener((GoogleMap.OnCameraIdleListener) clusterManager);
        googleMap.setInfoWindowAdapter(this);
        googleMap.setOnMarkerClickListener((GoogleMap.OnMarkerClickListener) clusterManager);
        googleMap.setOnInfoWindowClickListener((GoogleMap.OnInfoWindowClickListener) clusterManager);
        clusterManager.setOnClusterItemInfoWindowClickListener((ClusterManager.OnClusterItemInfoWindowClickListener) this);
        clusterManager.setOnClusterClickListener((ClusterManager.OnClusterClickListener) this);
        clusterManager.setOnClusterItemClickListener((ClusterManager.OnClusterItemClickListener) this);
        clusterManager.getMarkerCollection().setInfoWindowAdapter(this);
        clusterManager.cluster();
    }

    /**
     * Points are cleared first, so each call holds only the current items.
     */
    private void collectPoints() {
        points.clear();
        for (Place item : items) {
            Location location = CoordinateParser.parseLocation(item.getLocation());
            // Places whose location string does not parse are left out of the camera points.
            if (location != null) {
                points.add(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        }
    }

    /**
     * Chooses the camera from three cases. With no parsed points and no location it shows a fixed
     * point at zoom 5, and with no points but a location it centres on that location at zoom 12.
     * Otherwise it targets the centre of the points' bounds at zoom 12 with a 45 degree tilt and
     * reclusters. Example: points (50, 20) and (52, 22) give a target of (51, 21).
     */
    protected void fitMapToPoints(Location userLocation) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean showSomePoint = false;
        collectPoints();
        for (LatLng point : points) {
            builder.include(point);
            if (!showSomePoint) {
                showSomePoint = true;
            }
        }
        if (!showSomePoint && null == userLocation) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(52.201753, 19.234453), 5));
        } else if (!showSomePoint) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(userLocation.getLatitude(), userLocation.getLongitude()), 12));
        } else {
            final LatLngBounds bounds = builder.build();

            CameraPosition.Builder position = new CameraPosition.Builder();
            position.target(bounds.getCenter());
            // Zoom stays at 12 however far apart the points are; the bounds only supply the
            // centre.
            position.zoom(12f);
            position.tilt(45);

            CameraPosition cameraPosition = position.build();
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            clusterManager.cluster();
        }
    }

    protected void startLocationUpdates() {
        // Asks for balanced accuracy with updates about every 60 s and none faster than every 5 s;
        // this must run on a connected client, which onConnected checks.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.setInterval(60000L);
        locationRequest.setFastestInterval(5000L);
        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
    }

    @SuppressLint("MissingPermission")
    protected void initMap(GoogleMap map) {
        // Stores the map, turns off the my-location layer and compass, applies the raw style_json
        // styling, then builds and connects the location client.
        googleMap = map;
        googleMap.setMyLocationEnabled(false);
        googleMap.getUiSettings().setCompassEnabled(false);
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.style_json));
        if (googleMap != null) {
            connectApiClient();
        }
    }

    private void moveCamera(LatLng coordinates, int zoom) {
        CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(coordinates, zoom);
        googleMap.moveCamera(cu);

        // A pin titled with the place name is added only when that name is non-empty.
        if (personPlace != null && !personPlace.isEmpty()) {
            BitmapDescriptor pinIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin);
            googleMap.addMarker(new MarkerOptions().position(coordinates).title(personPlace).icon(pinIcon));
        }
    }

    /**
     * Shows dialog if gps is turned off.
     */
    private void showGpsDialog() {
        Context context = getApplicationContext();
        // If the provider check throws, GPS counts as off and the dialog is still shown; the
        // dialog's only button opens the system location settings.
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        if (!gps_enabled) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(context.getResources().getString(R.string.fragment_plan_localization_text));
            builder.setPositiveButton(context.getResources().getString(R.string.fragment_plan_localization_yes), (paramDialogInterface, paramInt) -> {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                getActivity().startActivity(intent);
            });
            builder.show();
        }
    }

    /**
     * Returns null when there is no fix yet and the client is not connected, in which case
     * fitMapToPoints falls back to its fixed point.
     */
    public Location getLocation() {
        if (lastLocation != null) {
            return lastLocation;
        }
        // Falls back to the fused provider's last known location, which needs apiClient to have
        // been built and connected.
        if (apiClient == null || !apiClient.isConnected()) {
            return null;
        }
        return LocationServices.FusedLocationApi.getLastLocation(apiClient);
    }

    protected void connectIfReady() {
        // Play Services is checked first, and a missing client is skipped, so until
        // connectApiClient has built one this does nothing but the check.
        if (checkPlayServices()) {
            if (apiClient != null) {
                apiClient.connect();
            }
        }
    }

    private boolean checkPlayServices() {
        // On failure, the platform error dialog, if there is one, is shown through
        // ProvidedDialogFragment with request code 9000, and false blocks the connection.
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
        if (resultCode == ConnectionResult.SUCCESS) {
            Log.d("Location Updates", "Google Play services is available.");
            return true;
        } else {
            Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(resultCode,
                    getActivity(), 9000);
            if (errorDialog != null) {
                ProvidedDialogFragment dialogFragment = new ProvidedDialogFragment();
                dialogFragment.setDialog(errorDialog);
                dialogFragment.show(((MainActivity) getActivity()).getSupportFragmentManager(), "Location Updates");
            }
            return false;
        }
    }

    void connectApiClient() {
        // Runs only once a map exists; the new client reports to this controller and is connected
        // through connectIfReady.
        if (googleMap != null) {
            // A map that is shown again lets go of the client it had before it builds a new one.
            if (apiClient != null) {
                if (apiClient.isConnected()) {
                    LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
                }
                apiClient.disconnect();
            }
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getActivity());
            builder.addApi(LocationServices.API);
            builder.addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this);
            builder.addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this);
            apiClient = builder.build();
            connectIfReady();
        }
    }

    /**
     * Wraps a ready-made Dialog so the fragment manager can show it; setDialog must come before
     * show, because onCreateDialog returns whatever was stored.
     */
    public static class ProvidedDialogFragment extends androidx.fragment.app.DialogFragment {
        private Dialog dialog = null;

        public void setDialog(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return dialog;
        }
    }
}
