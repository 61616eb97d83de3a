/*
 * Shows a Google map inside a controller, either centred on one passed-in place (optionally with a
 * radius circle and a bottom sheet that shows the distance to it) or fitted around a list of place
 * markers grouped by a cluster manager. onAttach reads the arguments, sets up the sheet and
 * margin, adds a SupportMapFragment and waits for the map. The map callback stores the map, builds
 * the location client and cluster manager, then draws the place or fits the items. Once the Play
 * services client connects, location updates feed lastLocation, a one-time refit of the items and
 * the distance text. onDestroy clears the map and releases the client.
 */
package pl.galvafen.app.controllers;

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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.ConnectionResult;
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
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import helpers.data.ParcelWrapper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.ui.annotation.ActivityConfig;
import app.location.CoordinateParser;
import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.core.BaseController;
import pl.galvafen.app.controllers.calendar.details.EventController;
import pl.galvafen.app.controllers.clusters.PlaceClusterItem;
import pl.galvafen.app.controllers.clusters.PlaceClusterRenderer;
import pl.galvafen.app.controllers.clusters.PlaceMarker;
import pl.galvafen.app.controllers.nested.details.ItemController;
import pl.galvafen.app.controllers.news.details.NewsDetailController;
import pl.galvafen.app.controllers.stamps.details.items.DetailsFooter;
import pl.galvafen.app.utils.DensityUtils;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

/**
 * Show whole map with all markers on it.
 */

@ActivityConfig(screenName = "Map", value = R.layout.fragment_news_detail)
public class ControllerMap extends BaseController implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener,
        ClusterManager.OnClusterClickListener<PlaceClusterItem>,
        ClusterManager.OnClusterItemInfoWindowClickListener<PlaceClusterItem>,
        ClusterManager.OnClusterItemClickListener<PlaceClusterItem> {

    /**
     * Bottom sheet whose BottomSheetBehavior state is set in onAttach: collapsed when radius is 0,
     * expanded otherwise.
     */
    @BindView(R.id.campaign_text_title)
    protected ConstraintLayout bottomSheet;

    /**
     * Header of the sheet; when a radius is set, tapping it expands the sheet again.
     */
    @BindView(R.id.cancel_button)
    protected ConstraintLayout bottomSheetHeader;

    private SupportMapFragment mapFragment;
    private GoogleMap map;
    private GoogleApiClient apiClient;
    private LocationRequest locationRequest;
    /**
     * Place the map is centred on, read from the arguments; when it is null the map fits
     * itemsLocations instead.
     */
    private LatLng personLocation;
    private String personPlace;
    /**
     * Places to cluster and fit, read from the argItemsLocations key, which neither factory method
     * puts into the Bundle.
     */
    private List<PlaceMarker> itemsLocations;
    private List<PlaceClusterRenderer> renderers;
    /**
     * Item coordinates gathered by collectLatLngs; it only appends, so points from earlier fits
     * stay in the bounds of later ones.
     */
    private List<LatLng> latLngs;
    /**
     * Cleared when a personLocation is given; otherwise onAttach pushes the map frame below the
     * action bar.
     */
    private boolean needsTopMargin = true;
    private ClusterManager<PlaceClusterItem> clusterManager;
    /**
     * Lets onLocationChanged refit the items only on the first update.
     */
    private boolean firstLocation = true;
    private boolean clusterReady = false;
    /**
     * Latest fix from onLocationChanged; getLastLocation prefers it over asking the client.
     */
    private Location lastLocation;

    @BindView(R.id.menu_item_8_text)
    protected FrameLayout parentFL;
    /**
     * Circle radius in metres, filled by Bundle.getInt, which yields 0 when the key is absent, so
     * instances from newInstanceWithoutRadius hold 0 rather than null.
     */
    private Integer radius;

    @BindView(R.id.category_image_view)
    protected TextView textHeader;

    @BindView(R.id.category_color_container)
    protected TextView textHeaderDistance;

    @BindView(R.id.cancel_action)
    protected TextView textSheetDesc;

    /**
     * radius is unboxed by putInt, so it must not be null; the LatLng is stored as a Parcelable.
     */
    static public ControllerMap newInstance(String personPlace, LatLng latLng, Integer radius) {
        Bundle args = new Bundle();
        args.putString("argPersonPlace", personPlace);
        args.putInt("argRadiusPlace", radius);
        args.putParcelable("argPersonLocaiton", latLng);
        return new ControllerMap(args);
    }

    /**
     * Same keys without the radius; onAttach then reads radius as 0 and collapses the bottom
     * sheet.
     */
    static public ControllerMap newInstanceWithoutRadius(String personPlace, LatLng latLng) {
        Bundle args = new Bundle();
        args.putString("argPersonPlace", personPlace);
        args.putParcelable("argPersonLocaiton", latLng);
        return new ControllerMap(args);
    }

    public ControllerMap() {
    }

    public ControllerMap(Bundle args) {
        super(args);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Runs the setup in order: bind views, warn if GPS is off, read arguments, style the sheet,
     * add the map fragment and ask for the map; building the location client waits for the map
     * callback.
     */
    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        ButterKnife.bind(this, view);
        // INITIALIZATION
        latLngs = new ArrayList<LatLng>();
        renderers = new ArrayList<>();

        // Shows its dialog right away when the GPS provider is off, before any map exists.
        checkLocationEnabled();

        Bundle args = getArgs();
        if (null != args) {
            personLocation = (LatLng) args.getParcelable("argPersonLocaiton");
            personPlace = args.getString("argPersonPlace");
            // Example: an instance from newInstanceWithoutRadius has no radius key, so radius
            // becomes 0 and the collapsed-sheet branch below is taken.
            radius = args.getInt("argRadiusPlace");
            itemsLocations = (List) ParcelWrapper.unwrap(args.getParcelable("argItemsLocations"));
            // if we have someones location lets collapsed bottom sheet and initialzie collapsing view

            if (null != personLocation) {
                needsTopMargin = false;

                Tools.applyFont(Tools.FontWeight.regular, textHeaderDistance);
                Tools.applyFont(Tools.FontWeight.light, textSheetDesc);
                Tools.applyFont(Tools.FontWeight.bold, textHeader);

                // radius is an Integer compared with an int, so it is unboxed here; 0 means no
                // radius was passed.
                if (radius == 0) {
                    BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
                    BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                    // The callback receives both the controller and the behavior it is registered
                    // on.
                    bottomSheetBehavior.addBottomSheetCallback(new BottomSheetCollapseCallback(this, bottomSheetBehavior));
                } else {
                    BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                    // With a radius the sheet starts expanded, and a tap on its header restores
                    // that state.
                    bottomSheetHeader.setOnClickListener(s -> BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED));
                }


            }
        }

        // Runs only when no personLocation arrived: the map frame is shifted down by the theme's
        // action bar height, e.g. 56dp at density 3 gives 168 px. If the theme lacks the
        // attribute, no margin is set.
        if (needsTopMargin) {
            int actionBarHeight = 0;
            TypedValue tv = new TypedValue();
            if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
                // SET MARGIN
                CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) parentFL.getLayoutParams();
                lp.setMargins(0, actionBarHeight, 0, 0);
                parentFL.setLayoutParams(lp);
            }

        }


        mapFragment = SupportMapFragment.newInstance();

        // Uses the activity's fragment manager, so the host activity must be a MainActivity or
        // this cast fails.
        FragmentManager fragmentManager = ((MainActivity)getActivity()).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();

        // The map fragment goes into the parentFL container; commit is asynchronous, and the map
        // itself arrives later in the getMapAsync callback.
        fragmentTransaction.add(R.id.menu_item_8_text, mapFragment);
        fragmentTransaction.commit();


        // GET MAP
        if (null != mapFragment && null != getApplicationContext()) {
            // Order matters: onMapLoaded must set map before setupClusterManager and the marker
            // helpers use it, and it also builds the location client.
            mapFragment.getMapAsync(googleMap -> {
                clusterReady = true;
                onMapLoaded(googleMap);
                setupClusterManager();

                if (null != radius && null != personLocation) {
                    // Draws the radius circle and a scaled marker for the passed place at zoom 16.
                    addPersonMarkerBitmap(personLocation, 16);
                    addPersonMarkerBitmap(personLocation, 16);
                } else if (null != personLocation) {
                    addPersonMarkerDrawable(personLocation, 16);
                } else if (null != itemsLocations && itemsLocations.size() > 0) {
                    //zoom to fit items
                    refreshMap();
                }
            });
        }

        // On this first pass apiClient is normally still null, so only the Play services check
        // runs; the connect that takes effect comes from buildApiClient.
        connectApiClient();
    }

    /**
     * Needs map to be set. It routes the map's camera-idle, marker and info-window events through
     * the cluster manager, which then calls this controller's cluster listeners.
     */
    private void setupClusterManager() {
        // Initialize Cluster Manager
        clusterManager = new ClusterManager<PlaceClusterItem>(getApplicationContext(), map);
        clusterManager.setRenderer(new PlaceClusterRenderer(getApplicationContext(), map, clusterManager));

        // Point the map's listeners at the listeners implemented by the cluster manager
        map.setOnCameraIdleListener(clusterManager);
        map.setOnMarkerClickListener(clusterManager);
        map.setOnInfoWindowClickListener(clusterManager);
        clusterManager.setOnClusterClickListener(this);
        clusterManager.setOnClusterItemInfoWindowClickListener(this);
        clusterManager.setOnClusterItemClickListener(this);

        clusterManager.cluster();
    }

    /**
     * Places that lack a location or a name are skipped, so they never become cluster items.
     */
    private void addClusterItems() {
        for (final PlaceMarker itemLocation : itemsLocations) {
            if (null != itemLocation.getLocation() && null != itemLocation.getName()) {
                PlaceClusterItem newClusterItem = new PlaceClusterItem(itemLocation);
                clusterManager.addItem(newClusterItem);
            }
        }
    }

    /**
     * Tears down before the superclass: clears the map, posts a DetailsFooter event on the default
     * EventBus, detaches this controller's callbacks from the client, stops updates if still
     * connected, then disconnects.
     */
    @Override
    public void onDestroy() {
        if(map != null){
            map.clear();
            map.setMyLocationEnabled(false);
        }
        EventBus.getDefault().post( new DetailsFooter());
        if (null != apiClient) {
            apiClient.unregisterConnectionCallbacks(this);
            apiClient.unregisterConnectionFailedListener(this);
            if (apiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(
                        apiClient, this);
            }
            apiClient.disconnect();
        }
        System.gc();

        super.onDestroy();
    }

    /**
     * Needs clusterManager, so it can only run after the map callback. It rebuilds the items from
     * itemsLocations and fits the camera around the cached or last known location.
     */
    public void refreshMap(){
        clusterManager.clearItems();
        addClusterItems();
        zoomToFitItems(getLastLocation());
    }

    /**
     * Picks the camera from what is known. With no items and no location it shows a fixed point at
     * zoom 5. With only a location it shows that point at zoom 7. With any item coordinate it uses
     * bounds over all points with 50dp padding, then reclusters.
     */
    protected void zoomToFitItems(Location location) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (null != location) {
            builder.include(new LatLng(location.getLatitude(), location.getLongitude()));
        }
        collectLatLngs();

        // flag turns true once at least one item coordinate has been included.
        boolean flag = false;
        for (LatLng latLngItem : latLngs) {
            builder.include(latLngItem);
            if (false == flag) {
                flag = true;
            }
        }
        // IF NO ITEMS AROUND NOR LOCATION OF PERSON
        if (false == flag && null == location) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(52.201753, 19.234453), 5));
        } else if (false == flag) {
            // IF NO ITEMS AROUND BUT WE HAVE LOCATION OF PERSON
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 7));
        } else {
            // IF WE HAVE ITEMS AROUND INCLUDING PERSON
            LatLngBounds bounds = builder.build();
            // DensityUtils.dpToPx turns the 50dp padding into pixels for the bounds update.
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, DensityUtils.dpToPx(getApplicationContext(), 50));
            map.moveCamera(cu);
            clusterManager.cluster();
        }
    }

    /**
     * Parses each item's location with CoordinateParser; entries for which it returns null are
     * left out of the bounds.
     */
    private void collectLatLngs() {
        for (final PlaceMarker itemLocation : itemsLocations) {
            Location location = CoordinateParser.parseLocation(itemLocation.getLocation());
            if (null != location) {
                latLngs.add(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        }
    }

    /**
     * Checks only the GPS provider; any exception leaves gps_enabled false, so the dialog is shown
     * as if GPS were off.
     */
    private void checkLocationEnabled() {
        final Context context = getApplicationContext();
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;

        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        if (!gps_enabled) {
            // notify user
            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            dialog.setMessage(context.getResources().getString(R.string.fiets_nl));
            // The positive button opens the system location settings screen; the dialog has no
            // negative button.
            dialog.setPositiveButton(context.getResources().getString(R.string.firebase_database_url), (paramDialogInterface, paramInt) -> {
                Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                getActivity().startActivity(myIntent);
            });
            dialog.show();
        }
    }

    /**
     * Draws a circle of radius metres filled with the kolor2 role colour and zooms the camera on
     * the place. When personPlace is non-empty it also adds a titled marker with the triangle
     * bitmap scaled to 100x100 px and opens its info window.
     */
    private void addPersonMarkerBitmap(LatLng latLng, int zoom) {
        GoogleMap googlePlayMap = map;

        CircleOptions circle = new CircleOptions();
        circle.center(latLng);
        circle.radius(radius);
        circle.strokeColor(android.R.color.transparent);
        circle.fillColor(Tools.getRoleColor(getContext(), Tools.ColorRole.kolor2));
        googlePlayMap.addCircle(circle);

        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoom);
        map.moveCamera(cameraUpdate);

        if (null != personPlace && false == personPlace.isEmpty()) {
            Bitmap b = ((BitmapDrawable) getActivity().getResources().getDrawable(R.drawable.left_triangle)).getBitmap();
            b = Bitmap.createScaledBitmap(b, 100, 100, false);

            GoogleMap googlePlayMap2 = map;
            MarkerOptions marker = new MarkerOptions();
            marker.position(latLng);
            marker.title(personPlace);
            marker.icon(BitmapDescriptorFactory.fromBitmap(b));
            googlePlayMap2.addMarker(marker).showInfoWindow();

            // enable the option
            map.getUiSettings().setMapToolbarEnabled(true);
        }
    }

    /**
     * Works like addPersonMarkerBitmap but draws no circle and uses the icon straight from the
     * resource at its own size.
     */
    private void addPersonMarkerDrawable(LatLng latLng, int zoom) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoom);
        map.moveCamera(cameraUpdate);

        if (null != personPlace && false == personPlace.isEmpty()) {

            BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.left_triangle);

            GoogleMap googlePlayMap = map;
            MarkerOptions marker = new MarkerOptions();
            marker.position(latLng);
            marker.title(personPlace);
            marker.icon(bd);
            googlePlayMap.addMarker(marker).showInfoWindow();

            // enable the option
            map.getUiSettings().setMapToolbarEnabled(true);
        }
    }

    /**
     * Opens the detail controller that matches the item type, passing the item's id; types other
     * than 0, 1 and 2 do nothing.
     */
    @Override
    public void onClusterItemInfoWindowClick(PlaceClusterItem clusterItem) {
        // item type: 0 = item, 1 = news, 2 = event
        switch (clusterItem.getType()) {
            case 0: {
                Tools.pushController(getActivity(), new ItemController().withId(clusterItem.getId()), "ItemController", true, false);
                break;
            }
            case 1: {
                Tools.pushController(getActivity(), new NewsDetailController().withId(clusterItem.getId()), "NewsDetailController", true, false);
                break;
            }
            case 2: {
                Tools.pushController(getActivity(), new EventController().withId(clusterItem.getId()), "EventController", true, false);
                break;
            }
        }
    }

    /**
     * Connects only when Play services are available and a client has been built; otherwise the
     * check may show an error dialog and nothing connects.
     */
    protected void connectApiClient() {
        if (checkPlayServices()) {
            if (null != apiClient) {
                apiClient.connect();
            }
        }
    }


    /**
     * Fits the items around the last known location when both exist, then starts periodic updates
     * while the client is still connected.
     */
    @Override
    public void onConnected(Bundle arg0) {
        Location place = LocationServices.FusedLocationApi.getLastLocation(apiClient);
        if (null != place) {

            if (null != itemsLocations && itemsLocations.size() > 0) {
                //zoom to fit items

                zoomToFitItems(place);
            }
        }

        // request for location updates
        if (apiClient.isConnected()) {
            startLocationUpdates();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        return;
    }

    /**
     * Starts the Play services resolution flow under request code 9000, which onActivityResult
     * answers by reconnecting; failures without a resolution are ignored.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if (connectionResult.hasResolution()) {
            try {
                // Start an Activity that tries to resolve the error
                connectionResult.startResolutionForResult(
                        getActivity(),
                        9000);

            } catch (IntentSender.SendIntentException e) {
                // Log the error
                e.printStackTrace();
            }
        }
    }

    /**
     * Only request code 9000 with RESULT_OK is handled; every other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 9000:
			/*
	         * If the result code is Activity.RESULT_OK, try to connect again
			 */
                switch (resultCode) {
                    case Activity.RESULT_OK:
				/*
                 * Try the request again
				 */

                        apiClient.connect();
                        break;
                }

        }
    }

    /**
     * Called from onMapLoaded; does nothing until both the map and the activity exist. The new
     * client reports to this controller's connection callbacks.
     */
    void buildApiClient() {
        if (null != map && null != getActivity()) {

            map.setMyLocationEnabled(false); // false to disable
            // A map that is shown again lets go of the client it had before it builds a new one.
            if (apiClient != null) {
                if (apiClient.isConnected()) {
                    LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
                }
                apiClient.disconnect();
            }
            GoogleApiClient.Builder googleApiClientBuilder = new GoogleApiClient.Builder(
                    getActivity());

            googleApiClientBuilder.addApi(LocationServices.API);
            googleApiClientBuilder.addConnectionCallbacks(this);
            googleApiClientBuilder.addOnConnectionFailedListener(this);

            apiClient = googleApiClientBuilder.build();
            connectApiClient();
        }
    }

    /**
     * Requests balanced-power updates every 60000 ms (one minute), accepted as often as every 5 s,
     * and delivered to onLocationChanged.
     */
    protected void startLocationUpdates() {
        locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.setInterval(60000);
        locationRequest.setFastestInterval(5 * 1000);
        LocationServices.FusedLocationApi.requestLocationUpdates(
                apiClient, locationRequest, this);
    }

    /**
     * Stores the map and applies the raw style_json style before building the location client, so
     * map is set before any location callback can use it.
     */
    protected void onMapLoaded(GoogleMap googleMap) {
        map = googleMap;
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.style_json));
        if (null != map) {
            buildApiClient();
        }
    }

    /**
     * Returns true only on SUCCESS. Otherwise it shows the Play services error dialog, wrapped in
     * ErrorDialogFragment, when one exists, and returns false.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil
                .isGooglePlayServicesAvailable(getApplicationContext());
        if (resultCode == ConnectionResult.SUCCESS) {
            Log.d("Location Updates", "Google Play services is available.");
            return true;
        } else {
            Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(
                    resultCode, getActivity(),
                    9000);
            if (errorDialog != null) {

                // Set the dialog in the DialogFragment
                ErrorDialogFragment errorFragment = new ErrorDialogFragment();
                errorFragment.setDialog(errorDialog);

                // Show the error dialog in the DialogFragment
                errorFragment.show(((MainActivity)getActivity())
                                .getSupportFragmentManager(),
                        "Location Updates");
            }
        }

        return false;

    }

    /**
     * Zooms to the bounds of the tapped cluster's items with 50dp padding. A failing camera move
     * is only printed, and returning true marks the click as handled.
     */
    @Override
    public boolean onClusterClick(Cluster<PlaceClusterItem> cluster) {

        // Create the builder to collect all essential cluster items for the bounds.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (ClusterItem item : cluster.getItems()) {
            builder.include(item.getPosition());
        }

        // Get the LatLngBounds
        final LatLngBounds bounds = builder.build();

        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, DensityUtils.dpToPx(getApplicationContext(), 50));
        // Move camera to the bounds
        try {
            map.moveCamera(cu);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Prefers the fix cached by onLocationChanged and falls back to the client's last known
     * location.
     */
    @SuppressLint("MissingPermission")
    public Location getLastLocation() {
        if(lastLocation!= null){
            return lastLocation;
        }
        return LocationServices.FusedLocationApi.getLastLocation(apiClient);
    }

    /**
     * Caches the fix, refits the items once on the first update, and refreshes the distance text
     * on every update.
     */
    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
        if(firstLocation){
            firstLocation = false;
            if (null != location) {

                if (null != itemsLocations && itemsLocations.size() > 0) {
                    //zoom to fit items
                    zoomToFitItems(location);
                }
            }

        }
        updateDistanceText(location);

    }

    /**
     * Posts to the UI thread because it writes views. It shows the distance from the fix to
     * personLocation in km, minus radius: 12,340 m with radius 500 gives (12340 - 500) / 1000 =
     * 11.84, shown as "11.84 KM". At 0 or below, the header gets R.string.loading_fonts and the
     * distance text is cleared.
     */
    public void updateDistanceText(final Location location){
        if(getActivity()!= null) {
            getActivity().runOnUiThread(() -> {
                if (null != location && null != personLocation && null != textHeaderDistance) {

                    //load distance to textHeaderDistance
                    Location personLoc = new Location("gps");
                    personLoc.setLatitude(personLocation.latitude);
                    personLoc.setLongitude(personLocation.longitude);
                    Float distanceSentence = null;
                    if (null != radius) {
                        distanceSentence = (location.distanceTo(new Location(personLoc)) - radius) / 1000;
                    } else {
                        distanceSentence = location.distanceTo(new Location(personLoc)) / 1000;
                    }
                    if (null != distanceSentence && distanceSentence <= 0L) {
                        textHeader.setText(R.string.loading_fonts);
                        textHeaderDistance.setText("");
                    } else {

                        // String.format uses the default locale, so the decimal separator can be a
                        // comma.
                        textHeaderDistance.setText(String.format("%.02f", distanceSentence) + " KM");

                    }
                }
            });
        }
    }

    /**
     * Returning false leaves the cluster manager's default marker click handling in place.
     */
    @Override
    public boolean onClusterItemClick(PlaceClusterItem item) {

        Log.e("MapFragment", "onClusterItemClick: " );

        return false;
    }


    /**
     * Holds a Dialog built in checkPlayServices and hands it to the fragment framework from
     * onCreateDialog. An instance recreated through the no-arg constructor has no dialog set and
     * returns null.
     */
    public static class ErrorDialogFragment extends DialogFragment {
        // global dialog object
        private Dialog dialog = null;

        public ErrorDialogFragment() {
            super();
        }

        public void setDialog(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return dialog;
        }
    }


}
