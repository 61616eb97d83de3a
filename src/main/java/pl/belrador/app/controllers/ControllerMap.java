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

import b.m.a.C;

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
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import h.d.e_2;

import java.util.ArrayList;
import java.util.List;

import lib.core.app.location.LocationConverter;
import lib.core.app.platform.annotations.ScreenDescriptor;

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

/**
 * Map screen. It shows either a single person location, optionally with a radius circle, or a
 * clustered set of places, and it keeps the distance header updated from location changes.
 */
@ScreenDescriptor(value = R.layout.fragment_map, screenName = "Map")
public class ControllerMap extends BaseController implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, c.d.c.a.a.d_2.e_2<PlaceClusterItem>,
        c.d.c.a.a.d_2.b_2<PlaceClusterItem>, c.d.c.a.a.d_2.d_3<PlaceClusterItem> {

    private LocationRequest locationRequest;
    private Location lastLocation;
    private SupportMapFragment mapFragment;
    private GoogleMap googleMap;
    private GoogleApiClient googleApiClient;
    private c.d.c.a.a.d_2<PlaceClusterItem> clusterManager;
    private List<Place> itemLocations;
    private List<LatLng> itemLatLngs;
    private List<MarkerClusterRenderer> pendingItems;
    private Integer radius;
    private LatLng personLatLng;
    private String personPlace;
    private boolean firstLocationUpdate = true;
    private boolean mapReady = false;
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
     * Places with a null location or a null name are skipped, so they never appear as markers.
     */
    private void addClusterItems() {
        for(Place place : itemLocations) {
            if(place.getLocation() != null && place.getName() != null) {
                PlaceClusterItem item = new PlaceClusterItem(place);
                // Each added item becomes a clustered marker; it shows on the map only after the
                // manager re-clusters.
                clusterManager.a(item);
            }
        }
    }

    private void checkLocationSettings() {

        //check settings
        Context context = getApplicationContext();
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);

        // If the provider check throws, GPS is treated as disabled and the settings prompt is
        // shown.
        boolean isEnabled = false;
        try {
            isEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {
        }

        if(!isEnabled) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.a(context.getResources().getString(R.string.fragment_plan_localization_text));
            builder.a( context.getResources().getString(R.string.fragment_plan_localization_yes), (dialog, id) -> {
                Intent myIntent = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS );
                getActivity().startActivity(myIntent);
            });
            builder.c();
        }
    }



    /**
     * The list is appended to and never cleared, so each call adds the item positions again.
     */
    private void collectItemLatLngs() {
        for(Place place : itemLocations) {
            Location location = LocationConverter.toAndroidLocation(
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

    private boolean checkPlayServices() {
        int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());

        if(result == ConnectionResult.SUCCESS) {
            Log.d("Location Updates", "Google Play services is available.");

            return true;
        }
        else {
            // 9000 is the request code that onActivityResult checks before reconnecting.
            Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(result, getActivity(), 9000);

            if(errorDialog != null) {
                ErrorDialogFragment errorFragment = new ErrorDialogFragment();
                errorFragment.setDialog(errorDialog);

                errorFragment.a(
                        ((MainActivity) getActivity()).getSupportFragmentManager(),
                        "Location Updates");
            }

            return false;
        }
    }

    /**
     * The manager is registered as the map's camera, marker and info window listener so it can
     * re-cluster and handle clicks; the final b() call does the first clustering.
     */
    private void setupClusterManager() {
        clusterManager = new c.d.c.a.a.d_2<>(
                getApplicationContext(),
                googleMap
        );

        clusterManager.a(
                new MarkerClusterRenderer(getApplicationContext(), googleMap, clusterManager)
        );

        // These casts pick the overload for each listener type; removing one would drop that kind
        // of event.
        googleMap.a((GoogleMap.b_2) clusterManager);
        googleMap.a((GoogleMap.d_2) clusterManager);
        googleMap.a((GoogleMap.c_3) clusterManager);
        clusterManager.a((c.d.c.a.a.d_2.e_2) this);
        clusterManager.a((c.d.c.a.a.d_2.b_2) this);
        clusterManager.a((c.d.c.a.a.d_2.d_3) this);
        clusterManager.b();
    }

    /**
     * Does nothing until both the map and the activity exist. It is called from setMap once the
     * map is ready.
     */
    void connectGoogleApi() {
        if(googleMap == null || getActivity() == null) {
            return;
        }

        googleMap.a(false);

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getActivity());

        builder.a((Api) LocationServices.c);
        builder.a((GoogleApiClient.ConnectionCallbacks) this);
        builder.a((GoogleApiClient.OnConnectionFailedListener) this);

        googleApiClient = builder.a();

        connectPlayServices();
    }

    /**
     * Clears the clusters and adds every item again, so repeated calls do not duplicate markers.
     */
    public void refreshMap() {
        clusterManager.a();
        addClusterItems();
        zoomToItems(getCurrentLocation());
    }

    /**
     * Balanced-power updates with a 60000 ms (1 minute) interval and a 5000 ms (5 second) fastest
     * interval.
     */
    protected void requestLocationUpdates() {
        locationRequest = new LocationRequest();
        locationRequest.j(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.j(60000L);
        locationRequest.i(5000L);

        LocationServices.d.a(
                googleApiClient, locationRequest, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case 9000:
                switch(resultCode) {
                    case Activity.RESULT_OK:
                        // Reconnects only when the resolution launched with request code 9000
                        // succeeded.
                        googleApiClient.a();

                        break;
                }
        }
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        ButterKnife.bind(this, view);

        itemLatLngs = new ArrayList<>();
        pendingItems = new ArrayList<>();

        //check gps enabled
        checkLocationSettings();

        Bundle args = getArgs();

        if(args != null) {
            personLatLng =  args.getParcelable("argPersonLocaiton");
            personPlace = args.getString("argPersonPlace");
            // getInt returns 0 when the key is missing, so the two-argument newInstance ends up
            // with radius 0 rather than null.
            radius = args.getInt("argRadiusPlace");
            itemLocations = e_2.a(args.getParcelable("argItemsLocations"));

            if (personLatLng != null) {
                //remove toolbar offset
                applyToolbarOffset = false;

                UiStyles.applyFont(UiStyles.FontWeight.regular, textHeaderDistance);
                UiStyles.applyFont(UiStyles.FontWeight.light, textSheetDesc);
                UiStyles.applyFont(UiStyles.FontWeight.bold, textHeader);

                // Radius 0 gives a collapsible sheet; any other radius keeps it expanded, and
                // tapping the header expands it again.
                if (radius == 0) {
                    BottomSheetBehavior.b(bottomSheet).c(BottomSheetBehavior.STATE_COLLAPSED);

                    BottomSheetBehavior behavior = BottomSheetBehavior.b(bottomSheet);
                    behavior.a(new MapSheetCallback(this, behavior));

                } else {

                    BottomSheetBehavior.b(bottomSheet).c(BottomSheetBehavior.STATE_EXPANDED);

                    bottomSheetHeader.setOnClickListener(v -> {
                        BottomSheetBehavior.b(bottomSheet).c(BottomSheetBehavior.STATE_EXPANDED);
                    });
                }
            }
        }

        // The map is pushed below the action bar only when no person location was given.
        if (applyToolbarOffset) {
            TypedValue tv = new TypedValue();
            if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());

                ViewGroup.MarginLayoutParams params = (CoordinatorLayout.LayoutParams) parentFL.getLayoutParams();
                params.setMargins(0, actionBarHeight, 0, 0);
                parentFL.setLayoutParams(params);
            }
        }

        // The map fragment is committed into map_container here, and getMapAsync wires up the map
        // once it is ready.
        mapFragment = SupportMapFragment.y();

        C fragmentTransaction =
                ((MainActivity) getActivity()).getSupportFragmentManager().a();

        fragmentTransaction.a(R.id.map_container, mapFragment);
        fragmentTransaction.b(); //commit

        if(mapFragment != null && getApplicationContext() != null) {
            mapFragment.a(map -> {
                mapReady = true;
                setMap(map);
                setupClusterManager();

                // Radius is never null once arguments were read, because getInt always returns a
                // value, so a person location always takes this branch.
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

        // googleApiClient is still null on first attach, so this only connects when a client
        // already exists.
        connectPlayServices();
    }

    @Override
    public void onConnected(Bundle connectionHint) {

        // The last known location may be null, for example before any fix; zooming only happens
        // when both a location and items exist.
        Location myLocation = LocationServices.d.a(googleApiClient);

        if(myLocation != null) {
            if(itemLocations != null && !itemLocations.isEmpty()) {
                zoomToItems(myLocation); //center point (map with any point)
            }
        }

        // Location updates are requested only after the client reports it is connected.
        if(googleApiClient.d()) {
            requestLocationUpdates();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        if (result.E()) {
            try {
                result.a(getActivity(),
                        9000);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onDestroy() {
        if(googleMap != null) {
            googleMap.a();
            googleMap.a(false);
        }

        EventBus.a().a(new DetailsEvent());
        // Listeners and location updates are removed only while connected, before disconnecting.
        if(googleApiClient != null && googleApiClient.d()) {
            googleApiClient.a((GoogleApiClient.ConnectionCallbacks) this);
            googleApiClient.b(this);

            LocationServices.d.a(googleApiClient, this);
            googleApiClient.b();
        }

        System.gc();
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;

        // Only the first update moves the camera; every update refreshes the distance text.
        if (firstLocationUpdate) {

            firstLocationUpdate = false;

            if(location != null) {
                if (itemLocations != null && !itemLocations.isEmpty()) {
                    zoomToItems(location); //center point (map with any point)
                }
            }
        }
        updateDistance(location);
    }

    protected void connectPlayServices() {
        if(checkPlayServices() && googleApiClient != null) {
            googleApiClient.a();
        }
    }

    /**
     * Prefers the most recent update and otherwise falls back to the client's last known location,
     * which may be null.
     */
    @SuppressLint("MissingPermission")
    public Location getCurrentLocation() {
        Location myLocation;

        if(lastLocation != null) {
            myLocation = lastLocation;
        }
        else {
            myLocation = LocationServices.d.a(googleApiClient);
        }

        return myLocation;
    }

    /**
     * Wraps a ready-made Play Services dialog so the fragment manager can show it.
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


    /**
     * Radius is unboxed by putInt, so a null radius throws here.
     */
    public static ControllerMap newInstance(String pack, LatLng location, Integer radius) {
        final Bundle args = new Bundle();

        args.putString("argPersonPlace", pack);
        args.putInt("argRadiusPlace", radius);
        args.putParcelable("argPersonLocaiton", location);

        return new ControllerMap(args);
    }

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
     * Draws a circle with the stored radius in metres, moves the camera, and adds a 100x100 pixel
     * pin with its info window open when a place name exists.
     */
    private void addPersonMarker(LatLng location, int zoom) {
        CircleOptions circleOptions = new CircleOptions();

        circleOptions.a(location);
        circleOptions.a(radius);
        circleOptions.k(android.R.color.transparent);
        circleOptions.j(UiStyles.getColor(getContext(), UiStyles.ColorRole.kolor2));

        googleMap.a(circleOptions);

        CameraUpdate center = CameraUpdateFactory.a(location, zoom);

        googleMap.a(center);

        if(personPlace != null && !personPlace.isEmpty()) {

            Bitmap icon = ((BitmapDrawable)getActivity().getResources().getDrawable(R.drawable.ic_map_pin)).getBitmap();
            Bitmap smallMarker = Bitmap.createScaledBitmap(icon, 100, 100, false);

            MarkerOptions markerOptions1 = new MarkerOptions();
            markerOptions1.a(location);
            markerOptions1.c(personPlace);
            markerOptions1.a(BitmapDescriptorFactory.a(smallMarker));

            googleMap.a(markerOptions1).e();

            googleMap.d().b(true);
        }
    }

    private void showPersonLocation(LatLng personLatLng, int zoom) {

        CameraUpdate center = CameraUpdateFactory.a(personLatLng, zoom);

        googleMap.a(center);

        if(personPlace != null && !personPlace.isEmpty()) {

            BitmapDescriptor icon = BitmapDescriptorFactory.a(R.drawable.ic_map_pin);

            MarkerOptions markerOptions1 = new MarkerOptions();
            markerOptions1.a(personLatLng);
            markerOptions1.c(personPlace);
            markerOptions1.a(icon);

            googleMap.a(markerOptions1).e();

            googleMap.d().b(true);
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

        // Bounds include the device location when one is known, plus every collected item
        // position.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean hasLatLng = false;

        if(myLocation != null) {
            builder.a(new LatLng(
                    myLocation.getLatitude(),
                    myLocation.getLongitude()
            ));
        }

        collectItemLatLngs();

        for(LatLng itemLatLng : itemLatLngs) {

            builder.a(itemLatLng);

            if(!hasLatLng) {
                hasLatLng = true;
            }
        }

        CameraUpdate center = null;

        // With no items and no location the camera falls back to a fixed point at zoom 5; with
        // only a location it centres there at zoom 7; otherwise it fits the bounds with 50 dp of
        // padding.
        if(!hasLatLng && (myLocation == null)) {
            center = CameraUpdateFactory.a(
                    new LatLng(52.201753, 19.234453),
                    5.0F
            );
        }
        else if(!hasLatLng) {
            center = CameraUpdateFactory.a(
                    new LatLng(
                            myLocation.getLatitude(),
                            myLocation.getLongitude()
                    ),
                    7.0F
            );
        }
        else {
            center = CameraUpdateFactory.a(
                    builder.a(),
                    DensityUtils.dpToPx(getApplicationContext(), 50)
            );
        }

        googleMap.a(center);

        // re-cluster only after fitting the camera to the items
        if(hasLatLng) {
            clusterManager.b();
        }
    }

    @Override
    public boolean a(PlaceClusterItem item) {
        Log.e("MapFragment", "onClusterItemClick: ");
        // Returning false keeps the default marker behaviour of the map.
        return false;
    }

    @Override
    public void b(PlaceClusterItem item) {

        // Types 0, 1 and 2 open the item, news or event details; any other type is ignored.
        switch(item.getType()) {
            case 0: //Item
                UiStyles.pushController(
                        getActivity(),
                        new ItemController().withId(item.getId().intValue()),
                        ItemController.class.getSimpleName(),
                        true,
                        false
                );
                break;
            case 1: //News
                UiStyles.pushController(
                        getActivity(),
                        new NewsDetailController().withId(item.getId().intValue()),
                        NewsDetailController.class.getSimpleName(),
                        true,
                        false
                );
                break;
            case 2: //Event
                UiStyles.pushController(
                        getActivity(),
                        new EventController().withId(item.getId().intValue()),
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
        // googleMap is dereferenced here, so the null check below never stops a null map from
        // reaching this line.
        googleMap.a(MapStyleOptions.a(getActivity(), R.raw.style_json));

        if(googleMap != null) {
            connectGoogleApi();
        }
    }

    @Override
    public boolean a(c.d.c.a.a.a_2<PlaceClusterItem> cluster) {
        // Show a boundLatLng of the markers
        LatLngBounds.Builder builder = LatLngBounds.B();
        for (c.d.c.a.a.b_2 item : cluster.b()) {
            builder.a(item.getPosition());
        }

        CameraUpdate padding = CameraUpdateFactory.a(builder.a(), DensityUtils.dpToPx(getApplicationContext(), 50));

        // Move camera to show all markers and locations
        try {
            googleMap.a(padding);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Posted to the UI thread because location callbacks may arrive elsewhere. The distance to the
     * edge of the radius is shown in km; for example 2500 m away with a 500 m radius shows 2.00
     * KM.
     */
    public void updateDistance(Location myLocation) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if(
                        myLocation != null &&
                                personLatLng != null && textHeaderDistance != null) {

                    Location toLocation =
                            new Location(LocationManager.GPS_PROVIDER);
                    toLocation.setLatitude(personLatLng.a);
                    toLocation.setLongitude(personLatLng.b);

                    Float distanceBetweenRadius;

                    if (radius != null) // Radius check
                        distanceBetweenRadius = myLocation.distanceTo(new Location(toLocation)) - radius;
                    else
                        distanceBetweenRadius = myLocation.distanceTo(new Location(toLocation));

                    // Divides by 1000 to turn metres into kilometres; a result of zero or less
                    // means the person is inside the radius.
                    distanceBetweenRadius /= 1000;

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
