/*
 * Shows a map with one of two kinds of content: a person location, optionally ringed by a radius
 * circle, with a bottom sheet that shows the distance to it, or places drawn as clustered markers.
 * onAttach reads the arguments, sets up the sheet and the toolbar margin, then adds a
 * SupportMapFragment; when the map is ready it is styled, a fused-location client is built and the
 * cluster manager is installed before the content is drawn. Location callbacks fit the camera and
 * refresh the distance text. Request code 9000 ties Play services errors and resolutions to
 * onActivityResult.
 */
package pl.belrador.app.controllers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.Api;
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
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import app.location.CoordinateParser;
import app.ui.annotation.ActivityConfig;

import org.greenrobot.eventbus.EventBus;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.calendar.details.EventController;
import pl.belrador.app.controllers.common.BaseController;
import pl.belrador.app.controllers.markers.MarkerClusterRenderer;
import pl.belrador.app.controllers.markers.Place;
import pl.belrador.app.controllers.markers.PlaceClusterItem;
import pl.belrador.app.controllers.nested.details.ItemController;
import pl.belrador.app.controllers.news.details.NewsDetailController;
import pl.belrador.app.controllers.stamps.details.event.DetailsEvent;
import pl.belrador.app.utils.DensityUtils;
import pl.belrador.app.utils.UiStyles;

@ActivityConfig(value = R.layout.fragment_map, screenName = "Map")
public class ControllerMap extends BaseController implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, ClusterManager.OnClusterItemInfoWindowClickListener<PlaceClusterItem>,
        ClusterManager.OnClusterClickListener<PlaceClusterItem>, ClusterManager.OnClusterItemClickListener<PlaceClusterItem> {

    private LocationRequest locationRequest;
    /**
     * Holds the latest fix from onLocationChanged; getCurrentLocation prefers it to asking the
     * client.
     */
    private Location lastLocation;
    private SupportMapFragment mapFragment;
    private GoogleMap googleMap;
    private GoogleApiClient googleApiClient;
    private ClusterManager<PlaceClusterItem> clusterManager;
    /**
     * Holds the places from the argItemsLocations argument, which are used both for markers and
     * for camera bounds.
     */
    private List<Place> itemLocations;
    /**
     * Filled by collectItemLatLngs, which only appends; entries repeated by later calls do not
     * change the LatLngBounds built in zoomToItems.
     */
    private List<LatLng> itemLatLngs;
    private List<MarkerClusterRenderer> pendingItems;
    /**
     * Radius in metres around personLatLng. It is read with getInt, so it is 0, not null, when the
     * key is missing, and 0 selects the collapsible bottom sheet.
     */
    private Integer radius;
    private LatLng personLatLng;
    private String personPlace;
    /**
     * Only the first location update fits the camera; later updates only refresh the distance
     * text.
     */
    private boolean firstLocationUpdate = true;
    private boolean mapReady = false;
    /**
     * Cleared when a person location is shown; otherwise the map container gets a top margin equal
     * to the action bar height.
     */
    private boolean applyToolbarOffset = true;

    @BindView(R.id.map_container)
    protected FrameLayout parentFL;

    @BindView(R.id.bottom_sheet)
    protected ConstraintLayout bottomSheet;

    @BindView(R.id.bottom_sheet_header)
    protected ConstraintLayout bottomSheetHeader;

    @BindView(R.id.bottom_sheet_header_title)
    protected TextView textHeader;

    @BindView(R.id.bottom_sheet_header_distance)
    protected TextView textHeaderDistance;

    @BindView(R.id.bottom_sheet_description)
    protected TextView textSheetDesc;

    /**
     * Places that lack a location string or a name get no marker, though collectItemLatLngs may
     * still count their coordinates in the camera bounds.
     */
    private void addClusterItems() {
        for(Place place : itemLocations) {
            if(place.getLocation() != null && place.getName() != null) {
                PlaceClusterItem item = new PlaceClusterItem(place);
                clusterManager.addItem(item);
            }
        }
    }

    private void checkLocationSettings() {

        //check settings
        Context context = getApplicationContext();
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);

        // Any exception from the provider check leaves this false, so the prompt is shown then as
        // well; only the GPS provider is checked.
        boolean isEnabled = false;
        try {
            isEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {
        }

        // The dialog has only a positive button, which opens the system location settings;
        // dismissing it does nothing else.
        if(!isEnabled) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(context.getResources().getString(R.string.fragment_plan_localization_text));
            builder.setPositiveButton( context.getResources().getString(R.string.fragment_plan_localization_yes), (dialog, id) -> {
                Intent myIntent = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS );
                getActivity().startActivity(myIntent);
            });
            builder.show();
        }
    }



    private void collectItemLatLngs() {
        for(Place place : itemLocations) {
            // Places whose location string the parser cannot turn into a Location (it returns
            // null) are left out of the bounds.
            Location location = CoordinateParser.parseLocation(
                    place.getLocation()
            );

            if(location != null) {
                itemLatLngs.add(
                        new LatLng(
                                location.getLatitude(),
                                location.getLongitude()
                        )
                );
            }
        }
    }

    /**
     * Returns true only for SUCCESS; otherwise it shows Play services' own error dialog, if there
     * is one, under request code 9000 and returns false, which stops connectPlayServices from
     * connecting.
     */
    private boolean checkPlayServices() {
        int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());

        if(result == ConnectionResult.SUCCESS) {
            Log.d("Location Updates", "Google Play services is available.");

            return true;
        }
        else {
            Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(result, getActivity(), 9000);

            if(errorDialog != null) {
                // The dialog is wrapped in ErrorDialogFragment so that it can be shown through the
                // activity's fragment manager.
                ErrorDialogFragment errorFragment = new ErrorDialogFragment();
                errorFragment.setDialog(errorDialog);

                errorFragment.show(
                        ((MainActivity) getActivity()).getSupportFragmentManager(),
                        "Location Updates");
            }

            return false;
        }
    }

    /**
     * The manager is registered as the map's camera, marker and info window listener so it can
     * re-cluster and handle clicks; the final cluster() call does the first clustering.
     */
    private void setupClusterManager() {
        clusterManager = new ClusterManager<>(
                getApplicationContext(),
                googleMap
        );

        clusterManager.setRenderer(
                new MarkerClusterRenderer(getApplicationContext(), googleMap, clusterManager)
        );

        googleMap.setOnCameraIdleListener((GoogleMap.OnCameraIdleListener) clusterManager);
        googleMap.setOnMarkerClickListener((GoogleMap.OnMarkerClickListener) clusterManager);
        googleMap.setOnInfoWindowClickListener((GoogleMap.OnInfoWindowClickListener) clusterManager);
        clusterManager.setOnClusterItemInfoWindowClickListener((ClusterManager.OnClusterItemInfoWindowClickListener) this);
        clusterManager.setOnClusterClickListener((ClusterManager.OnClusterClickListener) this);
        clusterManager.setOnClusterItemClickListener((ClusterManager.OnClusterItemClickListener) this);
        clusterManager.cluster();
    }

    void connectGoogleApi() {
        // Does nothing until both the map and the activity exist; it is reached from setMap, so
        // the client is built only after the map is ready.
        if(googleMap == null || getActivity() == null) {
            return;
        }

        // Turns off the map's own my-location layer; the position comes from the fused provider
        // instead.
        googleMap.setMyLocationEnabled(false);

        // A map that is shown again lets go of the client it had before it builds a new one.
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            }
            googleApiClient.disconnect();
        }

        // The client is tied to the activity, with the location API and this controller as both
        // connection callback and failure listener; connectPlayServices connects it only when Play
        // services are available.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getActivity());

        builder.addApi((Api) LocationServices.API);
        builder.addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this);
        builder.addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this);

        googleApiClient = builder.build();

        connectPlayServices();
    }

    /**
     * Rebuilds the markers from itemLocations and fits the camera again; clusterManager must
     * already exist, which holds only after setupClusterManager has run in the map callback.
     */
    public void refreshMap() {
        clusterManager.clearItems();
        addClusterItems();
        zoomToItems(getCurrentLocation());
    }

    /**
     * Asks for balanced-power accuracy, normally one update a minute and at most one every 5
     * seconds when faster fixes are available; each update goes to onLocationChanged.
     */
    protected void requestLocationUpdates() {
        locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.setInterval(60000L);
        locationRequest.setFastestInterval(5000L);

        // Called only from onConnected after isConnected is checked, because the fused API needs a
        // connected client.
        LocationServices.FusedLocationApi.requestLocationUpdates(
                googleApiClient, locationRequest, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 9000 is the request code given to both the error dialog and startResolutionForResult; on
        // RESULT_OK the connection is tried again, and any other result leaves the client
        // unconnected.
        switch (requestCode) {
            case 9000:
                switch(resultCode) {
                    case Activity.RESULT_OK:
                        googleApiClient.connect();

                        break;
                }
        }
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        // Binding must come first because the bottom sheet and the text views used below come from
        // it.
        ButterKnife.bind(this, view);

        // Both lists are created anew on each attach, which drops any coordinates collected for an
        // earlier view.
        itemLatLngs = new ArrayList<>();
        pendingItems = new ArrayList<>();

        //check gps enabled
        checkLocationSettings();

        Bundle args = getArgs();

        if(args != null) {
            // The key string must match the one newInstance writes, spelling included.
            personLatLng =  args.getParcelable("argPersonLocaiton");
            personPlace = args.getString("argPersonPlace");
            // getInt returns 0 for a missing key, so the two-argument newInstance leads to radius
            // 0 and the collapsible sheet below.
            radius = args.getInt("argRadiusPlace");
            itemLocations = Parcels.unwrap(args.getParcelable("argItemsLocations"));

            if (personLatLng != null) {
                //remove toolbar offset
                applyToolbarOffset = false;

                UiStyles.applyFont(UiStyles.FontWeight.regular, textHeaderDistance);
                UiStyles.applyFont(UiStyles.FontWeight.light, textSheetDesc);
                UiStyles.applyFont(UiStyles.FontWeight.bold, textHeader);

                // With radius 0 the sheet starts collapsed and MapSheetCallback follows its state
                // changes; with any other radius it opens expanded, and tapping the header expands
                // it again.
                if (radius == 0) {
                    BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);

                    BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                    behavior.setBottomSheetCallback(new MapSheetCallback(this, behavior));

                } else {

                    BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

                    bottomSheetHeader.setOnClickListener(v -> {
                        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                    });
                }
            }
        }

        // Converts the theme's action bar height to pixels and sets it as the container's top
        // margin; if the theme has no such attribute the margin is left unchanged. The cast
        // requires map_container's parent to be a CoordinatorLayout.
        if (applyToolbarOffset) {
            TypedValue tv = new TypedValue();
            if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());

                ViewGroup.MarginLayoutParams params = (CoordinatorLayout.LayoutParams) parentFL.getLayoutParams();
                params.setMargins(0, actionBarHeight, 0, 0);
                parentFL.setLayoutParams(params);
            }
        }

        // Each attach puts a new map fragment in place of whatever is in map_container; commit
        // runs asynchronously, and the getMapAsync callback fires once the map is ready.
        mapFragment = SupportMapFragment.newInstance();

        FragmentTransaction fragmentTransaction =
                ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();

        fragmentTransaction.replace(R.id.map_container, mapFragment);
        fragmentTransaction.commit(); //commit

        if(mapFragment != null && getApplicationContext() != null) {
            // Order matters in the callback: setMap stores the map and builds the client,
            // setupClusterManager needs googleMap, and then one content branch runs: a radius with
            // a person draws a circle and marker, a person alone is centred at zoom 16 with a
            // marker, and otherwise any places are clustered.
            mapFragment.getMapAsync(map -> {
                mapReady = true;
                setMap(map);
                setupClusterManager();

                if (radius != null && personLatLng != null) {
                    addPersonMarker(personLatLng, 16);

                    addPersonMarker(personLatLng, 16);
                }
                else if(personLatLng != null) {
                    showPersonLocation(personLatLng, 16);
                }
                else if(itemLocations != null && !itemLocations.isEmpty()) {
                    refreshMap();
                }
            });
        }

        // Checks Play services early and shows the error dialog if needed; a client is connected
        // here only if one already exists, since on a first attach it is built later in setMap.
        connectPlayServices();
    }

    @Override
    public void onConnected(Bundle connectionHint) {

        // The last known location, which may be null, lets the camera fit the places plus the
        // device before the first update arrives; with no places nothing moves here.
        Location myLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);

        if(myLocation != null) {
            if(itemLocations != null && !itemLocations.isEmpty()) {
                zoomToItems(myLocation); //center point (map with any point)
            }
        }

        if(googleApiClient.isConnected()) {
            requestLocationUpdates();
        }
    }

    /**
     * Suspension is not handled here; GoogleApiClient tries to reconnect by itself, and
     * onConnected then requests updates again.
     */
    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Only failures that have a resolution are acted on, by starting Play services' resolution
        // under request code 9000; all others leave the screen without location.
        if (result.hasResolution()) {
            try {
                result.startResolutionForResult(getActivity(),
                        9000);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onDestroy() {
        if(googleMap != null) {
            // Removes every marker, circle and overlay from the map.
            googleMap.clear();
            googleMap.setMyLocationEnabled(false);
        }

        // Subscribers on the default EventBus receive a DetailsEvent before the location client is
        // released.
        EventBus.getDefault().post(new DetailsEvent());
        // Listeners are removed and the client disconnected even while it is still connecting;
        // location updates are removed only while connected.
        if(googleApiClient != null) {
            googleApiClient.unregisterConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this);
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
    public void onLocationChanged(Location location) {
        // The fix is cached before anything else so getCurrentLocation returns it from now on.
        lastLocation = location;

        if (firstLocationUpdate) {

            firstLocationUpdate = false;

            if(location != null) {
                if (itemLocations != null && !itemLocations.isEmpty()) {
                    zoomToItems(location); //center point (map with any point)
                }
            }
        }
        // Runs on every update, the first included, and also for a null location, which
        // updateDistance ignores.
        updateDistance(location);
    }

    protected void connectPlayServices() {
        // Needs a client built by connectGoogleApi; without one only the Play services check runs.
        if(checkPlayServices() && googleApiClient != null) {
            googleApiClient.connect();
        }
    }

    @SuppressLint("MissingPermission")
    public Location getCurrentLocation() {
        Location myLocation;

        if(lastLocation != null) {
            myLocation = lastLocation;
        }
        else if (googleApiClient == null || !googleApiClient.isConnected()) {
            // The fused provider needs a connected client; before that no location is known.
            myLocation = null;
        }
        else {
            myLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        }

        return myLocation;
    }

    /**
     * Shows a Dialog created elsewhere; onCreateDialog returns whatever setDialog stored, so
     * setDialog must be called before show.
     */
    public static class ErrorDialogFragment extends androidx.fragment.app.DialogFragment {
        private Dialog dialog = null;

        public void setDialog(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return dialog;
        }
    }


    /**
     * Puts no items list, so the map shows the person location; putInt unboxes radius, so a null
     * radius throws a NullPointerException here.
     */
    public static ControllerMap newInstance(String pack, LatLng location, Integer radius) {
        final Bundle args = new Bundle();

        args.putString("argPersonPlace", pack);
        args.putInt("argRadiusPlace", radius);
        args.putParcelable("argPersonLocaiton", location);

        return new ControllerMap(args);
    }

    /**
     * With no radius key, onAttach reads radius as 0, so the sheet starts collapsed and a circle
     * of radius 0 is drawn around the point.
     */
    public static ControllerMap newInstance(String pack, LatLng location) {
        final Bundle args = new Bundle();

        args.putString("argPersonPlace", pack);
        args.putParcelable("argPersonLocaiton", location);

        return new ControllerMap(args);
    }

    public ControllerMap() {
    }

    public ControllerMap(Bundle args) {
        super(args);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Draws a circle of radius metres in the kolor2 colour, then moves the camera to the point at
     * the given zoom; radius must be non-null. Only when personPlace is non-empty is a 100 by 100
     * pixel pin added with the place name as title and its info window open, and the map toolbar
     * enabled.
     */
    private void addPersonMarker(LatLng location, int zoom) {
        CircleOptions circleOptions = new CircleOptions();

        circleOptions.center(location);
        circleOptions.radius(radius);
        circleOptions.strokeColor(android.R.color.transparent);
        circleOptions.fillColor(UiStyles.getColor(getContext(), UiStyles.ColorRole.kolor2));

        googleMap.addCircle(circleOptions);

        CameraUpdate center = CameraUpdateFactory.newLatLngZoom(location, zoom);

        googleMap.moveCamera(center);

        if(personPlace != null && !personPlace.isEmpty()) {

            Bitmap icon = ((BitmapDrawable)getActivity().getResources().getDrawable(R.drawable.ic_map_pin)).getBitmap();
            Bitmap smallMarker = Bitmap.createScaledBitmap(icon, 100, 100, false);

            MarkerOptions markerOptions1 = new MarkerOptions();
            markerOptions1.position(location);
            markerOptions1.title(personPlace);
            markerOptions1.icon(BitmapDescriptorFactory.fromBitmap(smallMarker));

            googleMap.addMarker(markerOptions1).showInfoWindow();

            googleMap.getUiSettings().setMapToolbarEnabled(true);
        }
    }

    /**
     * Does the same camera move and marker as addPersonMarker but draws no circle, and the pin
     * keeps its resource size.
     */
    private void showPersonLocation(LatLng personLatLng, int zoom) {

        CameraUpdate center = CameraUpdateFactory.newLatLngZoom(personLatLng, zoom);

        googleMap.moveCamera(center);

        if(personPlace != null && !personPlace.isEmpty()) {

            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin);

            MarkerOptions markerOptions1 = new MarkerOptions();
            markerOptions1.position(personLatLng);
            markerOptions1.title(personPlace);
            markerOptions1.icon(icon);

            googleMap.addMarker(markerOptions1).showInfoWindow();

            googleMap.getUiSettings().setMapToolbarEnabled(true);
        }

    }

    /**
     * This method zooms the MapFragment camera to
     * containing all of the items loaded onto the
     * map. Note that this method will take into
     * account the current device location.
     *
     * @param myLocation is the current known location of this device
     */

    protected void zoomToItems(Location myLocation) {

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Becomes true only once a place coordinate is included; the device location alone does
        // not count.
        boolean hasLatLng = false;

        if(myLocation != null) {
            builder.include(new LatLng(
                    myLocation.getLatitude(),
                    myLocation.getLongitude()
            ));
        }

        // The places are parsed again on every call, and the results build up in itemLatLngs.
        collectItemLatLngs();

        for(LatLng itemLatLng : itemLatLngs) {

            builder.include(itemLatLng);

            if(!hasLatLng) {
                hasLatLng = true;
            }
        }

        CameraUpdate center = null;

        // Three cases: with no places and no device location, the camera falls back to a fixed
        // point at zoom 5; with no places but a location, it centres on the device at zoom 7;
        // otherwise it fits the bounds of all points with 50 dp padding, for example a box
        // spanning one place and the device fix.
        if(!hasLatLng && (myLocation == null)) {
            center = CameraUpdateFactory.newLatLngZoom(
                    new LatLng(52.201753, 19.234453),
                    5.0F
            );
        }
        else if(!hasLatLng) {
            center = CameraUpdateFactory.newLatLngZoom(
                    new LatLng(
                            myLocation.getLatitude(),
                            myLocation.getLongitude()
                    ),
                    7.0F
            );
        }
        else {
            center = CameraUpdateFactory.newLatLngBounds(
                    builder.build(),
                    DensityUtils.dpToPx(getApplicationContext(), 50)
            );
        }

        googleMap.moveCamera(center);

        // re-cluster only after fitting the camera to the items
        if(hasLatLng) {
            clusterManager.cluster();
        }
    }

    @Override
    public boolean onClusterItemClick(PlaceClusterItem item) {
        // Returning false lets the default marker click behaviour run.
        Log.e("MapFragment", "onClusterItemClick: ");
        return false;
    }

    @Override
    public void onClusterItemInfoWindowClick(PlaceClusterItem item) {

        // The item type picks the detail controller, which receives the item ID as an int; any
        // type other than 0, 1 or 2 opens nothing.
        switch(item.getType()) {
            case 0: //Item
                UiStyles.pushController(
                        getActivity(),
                        new ItemController().setItemId(item.getId().intValue()),
                        ItemController.class.getSimpleName(),
                        true,
                        false
                );
                break;
            case 1: //News
                UiStyles.pushController(
                        getActivity(),
                        new NewsDetailController().setItemId(item.getId().intValue()),
                        NewsDetailController.class.getSimpleName(),
                        true,
                        false
                );
                break;
            case 2: //Event
                UiStyles.pushController(
                        getActivity(),
                        new EventController().setItemId(item.getId().intValue()),
                        EventController.class.getSimpleName(),
                        true,
                        false
                );
                break;
        }
    }


    // Called once the map is ready
    protected void setMap(GoogleMap map) {
        googleMap = map;
        // The style is applied before connectGoogleApi, which returns early if the activity is
        // gone.
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.style_json));

        if(googleMap != null) {
            connectGoogleApi();
        }
    }

    @Override
    public boolean onClusterClick(Cluster<PlaceClusterItem> cluster) {
        // Show a boundLatLng of the markers
        LatLngBounds.Builder builder = LatLngBounds.builder();
        // Fits the camera around every item in the tapped cluster with 50 dp padding. Any
        // exception from moveCamera, such as when the map is not yet laid out, is printed and
        // ignored, and returning true stops the cluster manager's default handling.
        for (ClusterItem item : cluster.getItems()) {
            builder.include(item.getPosition());
        }

        CameraUpdate padding = CameraUpdateFactory.newLatLngBounds(builder.build(), DensityUtils.dpToPx(getApplicationContext(), 50));

        // Move camera to show all markers and locations
        try {
            googleMap.moveCamera(padding);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    public void updateDistance(Location myLocation) {
        // The work is posted to the UI thread because it writes TextViews and is reached from
        // location callbacks; it does nothing without an activity, a location or a person point.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if(
                        myLocation != null &&
                                personLatLng != null && textHeaderDistance != null) {

                    // A Location is built only to hold personLatLng, because distanceTo needs one.
                    Location toLocation =
                            new Location(LocationManager.GPS_PROVIDER);
                    toLocation.setLatitude(personLatLng.latitude);
                    toLocation.setLongitude(personLatLng.longitude);

                    Float distanceBetweenRadius;

                    // The straight-line distance in metres minus the radius, then divided by 1000:
                    // for example, 3500 m with radius 1000 gives 2.5, shown as "2.50 KM".
                    if (radius != null) // Radius check
                        distanceBetweenRadius = myLocation.distanceTo(new Location(toLocation)) - radius;
                    else
                        distanceBetweenRadius = myLocation.distanceTo(new Location(toLocation));

                    distanceBetweenRadius /= 1000;

                    // Zero or less means the device is inside the circle (or at the point when
                    // there is no radius), so the title shows the reached text and the distance is
                    // cleared.
                    if (distanceBetweenRadius <= 0) {
                        textHeader.setText(R.string.map_location_reached);
                        textHeaderDistance.setText("");
                    } else
                        textHeaderDistance.setText(String.format("%.02f", distanceBetweenRadius) + " KM");
                }
            });
        }
    }


}
