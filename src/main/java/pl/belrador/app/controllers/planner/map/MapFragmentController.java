/*
 * Shows places stored in Realm as clustered pins on a Google map, with the camera framing them
 * together with the user's location. onAttach loads every PlaceEntity, reads an optional person
 * location and place from the arguments, and puts a fresh SupportMapFragment into the container.
 * When the map is ready, setMap builds the location client, setupClusterManager routes camera,
 * marker and info-window events, and the camera either goes to the passed location or fits the
 * pins. Only the first location fix recenters; later fixes are only kept for getLastKnownLocation.
 * Tapping a pin records it for the info window image, tapping the window opens item details, and
 * tapping a cluster zooms to its pins.
 */
package pl.belrador.app.controllers.planner.map;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.common.BaseController;
import pl.belrador.app.controllers.map.model.PinClusterRenderer;
import pl.belrador.app.controllers.map.model.PlaceEntity;
import pl.belrador.app.controllers.map.model.PlacePinItem;
import pl.belrador.app.controllers.nested.details.ItemController;
import pl.belrador.app.utils.DensityUtils;
import pl.belrador.app.utils.UiStyles;

@app.ui.annotation.ActivityConfig(value = R.layout.fragment_map, screenName = "Map")
public class MapFragmentController extends BaseController
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, GoogleMap.InfoWindowAdapter,
        LocationListener, ClusterManager.OnClusterClickListener<PlacePinItem>, ClusterManager.OnClusterItemClickListener<PlacePinItem>,
        ClusterManager.OnClusterItemInfoWindowClickListener<PlacePinItem> {
    /**
     * Replaced by a new instance on every onAttach.
     */
    private SupportMapFragment mapFragment;
    /**
     * Inflated on first use and reused for every marker's info window.
     */
    private View infoWindowView;

    public MapFragmentController() {
    }

    public MapFragmentController(Bundle bundle) {
        super(bundle);
    }

    /**
     * The only effect of disabling auto centering that is shown is that onAttach skips the action
     * bar top margin.
     */
    public static MapFragmentController create() {
        MapFragmentController controller = new MapFragmentController();
        controller.disableAutoCenter();
        return controller;
    }

    private GoogleMap map;
    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;


    private List<PinClusterRenderer> clusterItems;
    private List<PlaceEntity> items;
    private ClusterManager<PlacePinItem> clusterManager;

    /**
     * Coordinates added by collectPoints; centerOnLocation reads them to build camera bounds.
     */
    private List<LatLng> points;
    private LatLng initialLatLng;
    private String personPlace;


    @BindView(R.id.map_container)
    protected FrameLayout parentFL;

    /**
     * Set in onClusterItemClick before the info window is built; getInfoWindow reads it to choose
     * the image.
     */
    private PlacePinItem selectedItem;

    /**
     * Places with no location or no name get no pin. Each pin wraps its PlaceEntity.
     */
    private void addClusterItems() {
        for (PlaceEntity item : items) {
            if (item.getLocation() != null && item.getName() != null) {
                PlacePinItem offsetItem = new PlacePinItem(item);
                clusterManager.addItem(offsetItem);
            }
        }
    }


    private boolean autoCenter = true;

    /**
     * If isProviderEnabled throws, the exception is swallowed and GPS counts as off, so the dialog
     * shows. The dialog has only a button that opens the system location settings; dismissing it
     * changes nothing.
     */
    private void checkLocationEnabled() {
        Context context = getApplicationContext();
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        if (!gps_enabled) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(context.getResources().getString(R.string.fragment_plan_localization_text));
            builder.setPositiveButton(context.getResources().getString(R.string.fragment_plan_localization_yes),
                    (dialogInterface, i) -> {
                        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        getActivity().startActivity(intent);
                    });
            builder.show();
        }


    }

    /**
     * Locations that CoordinateParser cannot turn into a Location are skipped, so they play no
     * part in the camera bounds.
     */
    private void collectPoints() {
        for (PlaceEntity w : items) {
            Location l = app.location.CoordinateParser.parseLocation(w.getLocation());
            if (l != null)
                points.add(new LatLng(l.getLatitude(), l.getLongitude()));
        }
    }

    /**
     * Code 9000 is also the request code that onActivityResult checks. Both failure paths return
     * false, whether or not an error dialog could be built.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
        if (resultCode == ConnectionResult.SUCCESS) {
            Log.d("Location Updates", "Google Play services is available.");
            return true;
        } else {
            Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(resultCode, getActivity(),
                    9000);
            if (errorDialog != null) {
                ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
                errorDialogFragment.setDialog(errorDialog);
                errorDialogFragment.show(((MainActivity) getActivity()).getSupportFragmentManager(), "Location Updates");
            }
        }

        return false;
    }

    /**
     * The manager is created before the map listeners point to it. Camera idle reclusters the
     * pins, and marker and info window clicks reach this class through the manager's listeners.
     * The info window adapter is set both on the map and on the manager's marker collection.
     */
    private void setupClusterManager() {
        clusterManager = new ClusterManager<>(getApplicationContext(), map);
        clusterManager.setRenderer(new PinClusterRenderer(getApplicationContext(), map, clusterManager));
        map.setOnCameraIdleListener(clusterManager);
        map.setInfoWindowAdapter(this);
        map.setOnMarkerClickListener(clusterManager);
        map.setOnInfoWindowClickListener(clusterManager);
        clusterManager.setOnClusterClickListener(this);
        clusterManager.setOnClusterItemClickListener(this);
        clusterManager.setOnClusterItemInfoWindowClickListener(this);
        clusterManager.getMarkerCollection().setInfoWindowAdapter(this);
        // Draws the items the manager holds; this class has added none yet at this point.
        clusterManager.cluster();
    }

    void initLocationClient() {
        if (map != null) {
            // Turning on the my-location layer requires a granted location permission, or the Maps
            // SDK throws a SecurityException.
            map.setMyLocationEnabled(true);
            // A map that is shown again lets go of the client it had before it builds a new one.
            if (googleApiClient != null) {
                if (googleApiClient.isConnected()) {
                    LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
                }
                googleApiClient.disconnect();
            }
            // The new client reports back to this controller through onConnected and
            // onConnectionFailed.
            googleApiClient = new GoogleApiClient.Builder(getActivity()).addApi(LocationServices.API)
                    .addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
            connectGoogleClient();
        }
    }

    /**
     * True from onMapReady onward. refreshMarkers and setItems use the cluster manager and map,
     * which are null before then.
     */
    public boolean isMapReady() {
        return mapReady;
    }

    public void refreshMarkers() {
        clusterManager.clearItems();
        addClusterItems();
        centerOnLocation(getLastKnownLocation());

    }

    public void disableAutoCenter() {
        autoCenter = false;
    }

    /**
     * Balanced power accuracy, a normal interval of 60000 ms and updates no faster than 5000 ms.
     * The client must be connected, which onConnected checks before calling this.
     */
    protected void startLocationUpdates() {
        locationRequest = LocationRequest.create().setPriority(
                LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY).setInterval(1000 * 60).setFastestInterval(
                5000);
        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
    }

    /**
     * Keeps the caller's list itself, then rebuilds the pins and recenters; the map must be ready.
     */
    public void setItems(List<PlaceEntity> items) {
        this.items = items;
        clusterManager.clearItems();
        addClusterItems();
        centerOnLocation(getLastKnownLocation());
    }

    /**
     * Cleared by the first onLocationChanged, so only that fix can recenter the camera.
     */
    private boolean firstFix = true;
    private boolean mapReady = false;

    @Override
    public void onConnected(Bundle bundle) {
        // Get last known recent location.
        Location currentLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        if (currentLocation != null) {
            // With no places there is nothing to frame, so the camera is left where it is.
            if (items != null && items.size() > 0) {
                centerOnLocation(currentLocation);
            }
        }
        if (googleApiClient.isConnected())
            startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // The resolution uses request code 9000, so onActivityResult reconnects after it succeeds.
        // Without a resolution, nothing more happens.
        if (connectionResult.hasResolution()) {
            try {
                // Start an Activity that tries to resolve the error
                connectionResult.startResolutionForResult(this.getActivity(), 9000);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (map != null) {
            map.clear();
            map.setMyLocationEnabled(false);
            // Reset so a later getInfoWindow rebuilds its content instead of matching a stale
            // marker.
            lastMarker = null;
        }
        // Listeners are removed and the client disconnected even while it is still connecting;
        // updates are removed only if the client is connected.
        if (googleApiClient != null) {
            googleApiClient.unregisterConnectionCallbacks(this);
            googleApiClient.unregisterConnectionFailedListener(this);
            if (googleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            }
            googleApiClient.disconnect();
        }
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 9000 is handled; other results are ignored.
        switch (requestCode) {
            case 9000:
                // If the result code is Activity.RESULT_OK, try to connect
                // again
                if (resultCode == Activity.RESULT_OK) {
                    googleApiClient.connect();

                }
                break;
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        ButterKnife.bind(this, view);
        // New lists on every attach, so nothing from an earlier attach remains.
        points = new ArrayList<>();
        clusterItems = new ArrayList<>();
        items = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        RealmResults<PlaceEntity> sponsors = realm.where(PlaceEntity.class).findAll();
        items.clear();
        // subList(0, size) covers the whole query result, so every stored PlaceEntity is copied by
        // reference into items.
        items.addAll(sponsors.subList(0, sponsors.size()));

        checkLocationEnabled();
        if (autoCenter) {
            final TypedValue tv = new TypedValue();
            // The action bar height is read from the theme and turned into pixels; that top margin
            // places the map below the action bar. The cast requires parentFL's parent to be a
            // CoordinatorLayout.
            if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            {
                int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
                ViewGroup.MarginLayoutParams marginParams = (CoordinatorLayout.LayoutParams) parentFL.getLayoutParams();
                marginParams.setMargins(0, actionBarHeight, 0, 0);
                parentFL.setLayoutParams(marginParams);
            }
        }

        Bundle bundle = getArgs();
        if (bundle != null) {
            // Both arguments are optional. Without argPersonLocaiton the camera fits the pins
            // instead of going to a fixed place.
            initialLatLng = bundle.getParcelable("argPersonLocaiton");
            personPlace = bundle.getString("argPersonPlace");
        }

        mapFragment = SupportMapFragment.newInstance();
        FragmentManager fm = ((MainActivity) getActivity()).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.map_container, mapFragment);
        // Puts the map fragment in place of any earlier one in this controller's container,
        // through the activity's fragment manager.
        fragmentTransaction.commit();

        if (mapFragment != null) {
            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    // Order matters: setMap builds the location client and the cluster manager
                    // needs the map. A passed location wins over the pins; in that case no pins
                    // are added here.
                    mapReady = true;
                    setMap(googleMap);
                    setupClusterManager();
                    if (initialLatLng != null) {
                        moveCamera(initialLatLng, 16);
                    } else if (items != null && items.size() > 0) {
                        refreshMarkers();
                    }
                }
            });
        }
        // On a first attach no client exists yet, so this only runs the Play services check; the
        // client built in initLocationClient connects itself.
        connectGoogleClient();

    }


    /**
     * Three outcomes. With no pins and no location, the camera goes to fixed default coordinates
     * at zoom 5. With only a location, it centers there at zoom 7. Otherwise the bounds cover the
     * location and every pin: two pins plus a location give a box around all three, with 50 dp
     * padding.
     */
    protected void centerOnLocation(Location currentLocation) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean mapHasPoints = false;
        if (currentLocation != null) {
            builder.include(new LatLng(currentLocation.getLatitude(), currentLocation
                    .getLongitude()));
        }
        collectPoints();
        for (LatLng point : points) {
            builder.include(point);
            if (!mapHasPoints)
                mapHasPoints = true;
        }

        if (!mapHasPoints && currentLocation == null) {
            // No points on the map and no current location available
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(52.201753, 19.234453),
                    5));
        } else if (!mapHasPoints) {
            // No points on the map use current location for center
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                    currentLocation.getLatitude(), currentLocation.getLongitude()), 7));
        } else {
            int padding = DensityUtils.dpToPx(getApplicationContext(), 50); // offset from edges of the map 50dp
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), padding);
            map.moveCamera(cu);
        }
    }

    /**
     * Replaces only the list reference; pins and camera keep showing the old list until
     * refreshMarkers or setItems runs.
     */
    public void setItemsSilently(List<PlaceEntity> items) {
        this.items = items;
    }


    @SuppressLint("MissingPermission")
    public Location getLastKnownLocation() {
        if (lastLocation != null) {
            return lastLocation;
        }
        // Before any update arrives, asks the fused provider, which needs a connected client.
        if (googleApiClient == null || !googleApiClient.isConnected()) {
            return null;
        }
        return LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
    }

    /**
     * Updated on every fix, so it holds the most recent location.
     */
    private Location lastLocation;

    @Override
    public void onLocationChanged(Location location) {
        this.lastLocation = location;
        if (firstFix) {
            // Cleared even when the fix is null or there are no places, so that first fix never
            // gets a second chance to recenter.
            firstFix = false;
            if (location != null) {
                if (items != null && items.size() > 0) {
                    centerOnLocation(location);
                }
            }
        }

    }

    protected void connectGoogleClient() {
        if (checkPlayServices()) {
            // Connects only when Play services is usable and a client has been built.
            if (googleApiClient != null)
                googleApiClient.connect();
        }
    }

    /**
     * InfoWindow
     */
    @Override
    public View getInfoContents(Marker marker) {
        // The map asks getInfoWindow first and uses this only when that returns null, which never
        // happens here.
        return null;
    }

    /**
     * The marker whose content infoWindowView currently shows.
     */
    private Marker lastMarker = null;

    @Override
    public View getInfoWindow(Marker marker) {
        if (infoWindowView == null) {
            infoWindowView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.planner_info_window, null);
        }

        // Content is rebuilt only for a different marker. Tapping pin A twice reuses the styled
        // view; tapping A and then B restyles and reloads the image.
        if (lastMarker == null || !lastMarker.getId().equals(marker.getId())) {
            lastMarker = marker;
            final TextView title = ((TextView) infoWindowView.findViewById(R.id.planner_info_title));
            title.setText(marker.getTitle());
            UiStyles.setScaledTextSize(getApplicationContext(), 0.9f, title);
            UiStyles.applyFont(UiStyles.FontWeight.regular, title);
            UiStyles.setPrimaryTextColor(getApplicationContext(), title);
            ConstraintLayout container = ((ConstraintLayout) infoWindowView.findViewById(R.id.planner_info_container));
            container.setBackgroundColor(UiStyles.getColor(getActivity(), UiStyles.ColorRole.kolor2));

            final ImageView image = ((ImageView) infoWindowView.findViewById(R.id.planner_info_image));
            MarkerImageTarget markerImageTarget = new MarkerImageTarget(this, image, marker);
            // Uses selectedItem from onClusterItemClick; without one, no image is loaded.
            if (selectedItem != null) {
                // Loads the selected place's image as a bitmap, center-cropped and then cut to a
                // circle, into a target that also holds the marker.
                com.bumptech.glide.Glide.with(getApplicationContext()).asBitmap().load(selectedItem.getImage())
                        .apply(RequestOptions.centerCropTransform().circleCrop()).into(markerImageTarget);
            }
        }
        return infoWindowView;
    }

    @Override
    public boolean onClusterClick(Cluster<PlacePinItem> cluster) {
        // The camera fits every pin in the cluster with 50 dp padding. A failed camera move is
        // printed and ignored. Returning true stops the default marker handling.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        Collection<PlacePinItem> pins = cluster.getItems();

        for (ClusterItem single : pins) {
            builder.include(single.getPosition());
        }

        int padding = DensityUtils.dpToPx(getApplicationContext(), 50);
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), padding);
        try {
            map.moveCamera(cu);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean onClusterItemClick(PlacePinItem item) {
        selectedItem = item;
        Log.e("MapFragment", "onClusterItemClick: ");
        // Returning false keeps the default marker handling, which opens the info window after
        // selectedItem has been set.
        return false;
    }

    protected void setMap(GoogleMap map) {
        this.map = map;
        // A null map builds no location client.
        if (map != null) {
            initLocationClient();
        }
    }

    /**
     * Zoom 16. The green marker is added straight to the map, outside the cluster manager, and
     * only when a non-empty place name was passed.
     */
    private void moveCamera(LatLng initialLatLng, int zoom) {
        CameraUpdate center = CameraUpdateFactory.newLatLngZoom(initialLatLng, zoom);
        map.moveCamera(center);
        if (personPlace != null && !personPlace.isEmpty()) {
            map.addMarker(new MarkerOptions()
                    .position(initialLatLng)
                    .title(personPlace)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
        }

    }


    @Override
    public void onClusterItemInfoWindowClick(PlacePinItem item) {
        // Opens the detail screen for the tapped place; its id is narrowed to int.
        UiStyles.pushController(getActivity(), new ItemController().setItemId(item.getId().intValue()),
                "ControllerExhibitionDetail", true, false);
    }


    /**
     * Shows a dialog that was built beforehand; setDialog must run before show, because
     * onCreateDialog returns whatever was set.
     */
    public static class ErrorDialogFragment extends DialogFragment {
        // Dialog shown by this fragment
        private Dialog dialog = null;

        // Set the dialog to display
        public void setDialog(Dialog dialog) {
            this.dialog = dialog;
        }

        // Return a Dialog to the DialogFragment.
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return dialog;
        }

    }
}
