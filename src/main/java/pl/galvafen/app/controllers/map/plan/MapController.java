/*
 * Shows PlaceMarker items as clusters on a Google map and frames the camera from those items or
 * the device location. onAttach adds a SupportMapFragment, and its ready callback sets mapReady,
 * runs setUpMap (map style, then a fresh GoogleApiClient that starts connecting), then wires the
 * cluster manager. Items can arrive before that: setItemsSilently only stores them, and the ready
 * callback shows them through refreshMap. setItems and refreshMap use clusterManager and map
 * directly, so they must wait until isMapReady is true. Location fixes come through onConnected
 * and onLocationChanged and feed moveCameraToItems. Cluster and item callbacks record the
 * selection for the info window or push a detail controller.
 */
package pl.galvafen.app.controllers.map.plan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import b.m.a.C;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.a.a.e_2;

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

import java.util.ArrayList;
import java.util.List;

import app.location.CoordinateParser;
import app.ui.annotation.ActivityConfig;
import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.clusters.PlaceMarker;
import pl.galvafen.app.controllers.core.BaseController;
import pl.galvafen.app.controllers.locals.details.LocalController;
import pl.galvafen.app.controllers.markers.TriangleClusterItem;
import pl.galvafen.app.controllers.markers.TriangleClusterRenderer;
import pl.galvafen.app.controllers.nested.details.ItemController;
import pl.galvafen.app.utils.DensityUtils;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

@ActivityConfig(screenName = "Map", value = R.layout.fragment_news_new)
public class MapController extends BaseController implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        GoogleMap.InfoWindowAdapter,
        LocationListener,
        c.d.c.a.a.d_2.e_2<TriangleClusterItem>,
        c.d.c.a.a.d_2.b_2<TriangleClusterItem>,
        c.d.c.a.a.d_2.d_3<TriangleClusterItem> {

    /**
     * Shared by the Play services error dialog and by onConnectionFailed; onActivityResult matches
     * it and, on RESULT_OK, calls apiClient.a() again.
     */
    private static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 9000;

    public MapController() {
    }

    public MapController(Bundle args) {
        super(args);
    }

    /**
     * Used by the plan screen. Because the flag stays false, onAttach skips the action-bar top
     * margin on parentFL.
     */
    public static MapController newInstance() {
        MapController mapController = new MapController();
        // The flag is cleared on this instance, so callers get initialCameraPending false.
        mapController.disableInitialCamera();
        return mapController;
    }

    @BindView(R.id.menu_item_8_text)
    protected FrameLayout parentFL;

    /**
     * Replaced by reference in setItems and setItemsSilently, not copied, so later changes made by
     * the caller to that list are visible here.
     */
    private List<PlaceMarker> items = new ArrayList<>();
    private List<TriangleClusterRenderer> clusterItems = new ArrayList<>();
    /**
     * Derived from items by collectPositions on every camera framing; it is never edited
     * elsewhere.
     */
    private List<LatLng> positions = new ArrayList<>();

    // Google Maps API
    private GoogleMap map;
    /**
     * Null until the map-ready callback runs setUpClusterManager.
     */
    private c.d.c.a.a.d_2<TriangleClusterItem> clusterManager;
    private SupportMapFragment mapFragment;
    /**
     * Set by the cluster item click callback and read by d(Marker) to fill the info window.
     */
    private TriangleClusterItem selectedItem;

    /**
     * True by default. Only newInstance clears it; when true, onAttach pushes parentFL below the
     * action bar.
     */
    private boolean initialCameraPending = true;
    /**
     * Ensures only the first location update frames the camera; later updates just refresh
     * lastLocation.
     */
    private boolean waitingForFirstFix = true;
    private boolean mapReady = false;
    /**
     * Inflated once and reused for every info window; lastMarker names the marker whose data it
     * currently holds.
     */
    private View infoView = null;
    private Marker lastMarker = null;

    /**
     * Read from the controller's args in onAttach; when present, the map opens on it at zoom 16
     * instead of framing the items.
     */
    private LatLng personLocation;

    private String personPlace;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /**
     * Markers missing a location or a name are skipped, e.g. five items with one null name give
     * four cluster items. collectPositions checks only the location, so such a marker can still
     * widen the camera bounds.
     */
    private void addClusterItems() {
        for (final PlaceMarker item : items) {
            if (item.getLocation() != null && item.getName() != null) {
                TriangleClusterItem clusterItem = new TriangleClusterItem(item);
                clusterManager.a(clusterItem);
            }
        }
    }

    private void checkLocationEnabled() {
        Context context = getApplicationContext();
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;

        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            // treated as disabled
        }
        // A dialog is built from two string resources; the listener attached with the second opens
        // the system location source settings.
        if (!gps_enabled) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            dialog.a(context.getResources().getString(R.string.fiets_nl));
            dialog.a(context.getResources().getString(R.string.firebase_database_url), (dialog1, which) -> {
                Intent myIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                getActivity().startActivity(myIntent);
            });
            dialog.c();
        }
    }


    /**
     * Rebuilds positions from the current items list.
     */
    private void collectPositions() {
        // Cleared first so that repeated framings do not accumulate duplicate positions.
        positions.clear();
        for (PlaceMarker m : this.items) {
            Location loc = CoordinateParser.parseLocation(m.getLocation());
            // Entries whose location CoordinateParser cannot turn into a Location are left out of
            // the camera bounds.
            if (loc != null) {
                positions.add(new LatLng(loc.getLatitude(), loc.getLongitude()));
            }
        }
    }

    /**
     * Returns false on any result other than SUCCESS, which stops connectPlayServices from
     * connecting. The platform error dialog is wrapped in MapDialogFragment; when getErrorDialog
     * gives null, nothing is shown.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
        if (resultCode == ConnectionResult.SUCCESS) {
            Log.d("Location Updates",
                    "Google Play services is available.");
            return true;
        } else {
            Dialog dialog = GooglePlayServicesUtil.getErrorDialog(resultCode, getActivity(), REQUEST_CODE_RECOVER_PLAY_SERVICES);
            if (dialog != null) {
                MapDialogFragment errorFragment = new MapDialogFragment();
                errorFragment.setDialog(dialog);
                errorFragment.a(((MainActivity) getActivity()).getSupportFragmentManager(), "Location Updates");
            }
            return false;
        }
    }

    /**
     * Needs map to be set, so setUpMap runs first in the ready callback. The casts pick one
     * overload of a(...) each, because this class implements several listener interfaces and the
     * bare reference would be ambiguous.
     */
    private void setUpClusterManager() {
        this.clusterManager = new c.d.c.a.a.d_2<>(getApplicationContext(), map);
        this.clusterManager.a(new TriangleClusterRenderer(getApplicationContext(), map, clusterManager));
        this.map.a((GoogleMap.b_2) this.clusterManager);
        this.map.a(this);
        this.map.a((GoogleMap.d_2) this.clusterManager);
        this.map.a((GoogleMap.c_3) this.clusterManager);
        this.clusterManager.a((c.d.c.a.a.d_2.e_2<TriangleClusterItem>) this);
        this.clusterManager.a((c.d.c.a.a.d_2.b_2<TriangleClusterItem>) this);
        this.clusterManager.a((c.d.c.a.a.d_2.d_3<TriangleClusterItem>) this);
        this.clusterManager.d().a(this);
        this.clusterManager.b();
    }

    private GoogleApiClient apiClient;
    private LocationRequest locationRequest;
    private Location lastLocation;

    void buildApiClient() {
        // Any earlier client is torn down with the same calls onDestroy uses before the new client
        // is built. The new client registers this controller for both connection callbacks and is
        // then connected through connectPlayServices.
        if (map!=null) {
            if (apiClient != null) {
                if (apiClient.d()) {
                    LocationServices.d.a(apiClient, this);
                }
                apiClient.b();
            }
            GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(getActivity());
            apiClientBuilder.a(LocationServices.c);
            apiClientBuilder.a((GoogleApiClient.ConnectionCallbacks) this);
            apiClientBuilder.a((GoogleApiClient.OnConnectionFailedListener) this);
            apiClient = apiClientBuilder.a();

            connectPlayServices();
        }
    }

    public boolean isMapReady() {
        return mapReady;
    }

    /**
     * Returns null while no cluster item is selected. For a marker that matches lastMarker by a(),
     * the filled view is returned as is, so repeated requests for one marker do not reload its
     * image.
     */
    @Override
    public View d(Marker from) {
        if (infoView==null) {
            infoView = LayoutInflater.from(getActivity()).inflate(R.layout.collected_dialog, null);
        }

        if (selectedItem == null) {
            return null;
        }

        // the view is filled only once per marker
        if (lastMarker!=null && lastMarker.a().equals(from.a())) {
            return infoView;
        } else {
            lastMarker = from;
        }

        TextView titleTV = (TextView) infoView.findViewById(R.id.chips_group);

        titleTV.setText(selectedItem.getTitle());
        TextView snippetTV = (TextView) infoView.findViewById(R.id.change_edit_text_pass_1);
        TextView snippetTV_ = snippetTV;
        // The description is parsed as HTML, so markup in it is rendered in the window rather than
        // shown as text.
        snippetTV.setText(Html.fromHtml(selectedItem.getDescription()));
        Tools.scaleTextSize(getApplicationContext(), 0.9f, titleTV, snippetTV_);
        Tools.applyFont(Tools.FontWeight.bold, titleTV);
        Tools.applyFont(Tools.FontWeight.regular, snippetTV_);

        ImageView imageTV = (ImageView) infoView.findViewById(R.id.quiz_next);
        // The image arrives asynchronously; the target receives the marker as well as the
        // ImageView.
        MarkerImageTarget markerImageTarget =
                new MarkerImageTarget(this, imageTV, from);


        e_2.b(getApplicationContext())
                    .a()
                    .a(selectedItem.getImageUrl())
                    .a(c.a.a.f.h_2.S().c())
                    .a(markerImageTarget);

            return infoView;
    }

    @Override
    public View c(Marker from) {
        return null;
    }

    /**
     * Re-adds the current items after clusterManager.a() and frames them. getLastKnownLocation may
     * return null before any fix, which moveCameraToItems handles.
     */
    public void refreshMap() {
        clusterManager.a();
        addClusterItems();
        moveCameraToItems(getLastKnownLocation());
    }

    public void disableInitialCamera() {
        this.initialCameraPending = false;
    }

    /**
     * Balanced-power priority, with the values 60000 ms and 5000 ms applied to the request. This
     * controller is registered as listener, so fixes arrive in onLocationChanged.
     */
    protected void startLocationUpdates() {
        locationRequest = LocationRequest.B();
        locationRequest.j(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.j(60000L);
        locationRequest.i(5000L);

        LocationServices
                .d.a(apiClient, locationRequest, this);
    }

    /**
     * Assumes the map is ready; PlanController calls setItemsSilently instead while isMapReady is
     * false.
     */
    public void setItems(List<PlaceMarker> items) {
        this.items = items;
        this.clusterManager.a();

        addClusterItems();
        moveCameraToItems(getLastKnownLocation());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_RECOVER_PLAY_SERVICES:
                if (resultCode == Activity.RESULT_OK) {
                    apiClient.a();
                }
                break;
        }
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        ButterKnife.bind(this, view);

        checkLocationEnabled();


        // For example, a 56dp action bar at density 3 resolves to 168 px, which becomes parentFL's
        // top margin.
        if (this.initialCameraPending) {
            // apply the appbar height for the container
            TypedValue typedValue = new TypedValue();
            if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                int val = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
                CoordinatorLayout.LayoutParams ab_lp = (CoordinatorLayout.LayoutParams) parentFL.getLayoutParams();
                ab_lp.setMargins(0, val, 0, 0);
                parentFL.setLayoutParams(ab_lp);
            }
        }

        Bundle args = getArgs();

        if (args!=null) {
            personLocation = args.getParcelable("argPersonLocaiton");
            personPlace = args.getString("argPersonPlace");
        }

        // A new map fragment is placed into the container bound to parentFL; its ready callback
        // below drives the rest of the setup.
        this.mapFragment = SupportMapFragment.y();
        C fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().a();
        fragmentTransaction.a(R.id.menu_item_8_text, mapFragment);
        fragmentTransaction.b();

        if (this.mapFragment != null) {
            // personLocation wins over items. Without either, the camera is left alone until a
            // location callback or setItems frames it.
            this.mapFragment.a(map ->{
                    mapReady = true;
                    setUpMap(map);
                    setUpClusterManager();

                    if (personLocation!=null) {
                        moveCameraTo(personLocation, 16);
                    } else {
                        if (this.items != null && this.items.size() > 0) {
                            refreshMap();
                        }
                    }
            });
        }
        // On a first attach apiClient is still null, so this only runs the Play services check and
        // may show its error dialog. The connection itself starts later from buildApiClient.
        connectPlayServices();

    }

    /**
     * The local lastLocation hides the field, so the field is not updated here. Items are framed
     * only when some exist, and updates start only when apiClient.d() is true.
     */
    @Override
    public void onConnected(Bundle bundle) {
        Location lastLocation = LocationServices
                .d.a(apiClient);
        if (lastLocation != null) {
            if (this.items != null && this.items.size() > 0) {
                moveCameraToItems(lastLocation);
            }
        }
        if (apiClient.d()) {
            startLocationUpdates();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * When connectionResult.E() is true, it is handed the activity and the shared request code, so
     * the outcome returns through onActivityResult.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if (connectionResult.E()) {
            try {
                connectionResult.a(getActivity(), REQUEST_CODE_RECOVER_PLAY_SERVICES);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (this.map != null) {
            this.map.a();
            this.map.a(false);
            // Reset so that a later map's info window is filled again rather than matched against
            // a stale marker.
            lastMarker = null;
        }

        // Listeners are removed and the client disconnected, even while it is still connecting,
        // so no callback reaches a destroyed controller.
        if (apiClient!=null) {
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

    /**
     * Every fix is kept for getLastKnownLocation. If the first callback has a null location or no
     * items, the flag is still cleared and no later fix frames the camera.
     */
    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;

        if (waitingForFirstFix) {
            waitingForFirstFix = false;
            if (location != null) {
                if (items != null && items.size() > 0) {
                    moveCameraToItems(location);
                }
            }
        }
    }

    protected void connectPlayServices() {
        if (checkPlayServices() && apiClient != null) {
            apiClient.a();
        }
    }

    /**
     * Order of lookup: the newest fix from updates, then null when no client exists or
     * apiClient.d() is false, then the fused provider's last location, which itself may be null.
     */
    public Location getLastKnownLocation() {
        if (lastLocation != null) {
            return lastLocation;
        }

        if (apiClient == null || !apiClient.d()) {
            return null;
        }

        return LocationServices
                .d.a(apiClient);
    }

    /**
     * Builds bounds over every item of the tapped cluster and applies them with 50dp of padding,
     * e.g. 150 px at density 3. A failing camera update is caught and printed, and the method
     * still returns true.
     */
    @Override
    public boolean a(c.d.c.a.a.a_2<TriangleClusterItem> cluster) {
        LatLngBounds.Builder bounds = LatLngBounds.B();
        for (c.d.c.a.a.b_2 item : cluster.b()) {
            bounds.a(item.getPosition());
        }

        int screenDensity = 50;
        CameraUpdate cu = CameraUpdateFactory.a(bounds.a(), DensityUtils.dpToPx(getApplicationContext(), screenDensity));
        try {
            this.map.a(cu);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Records the item before the map asks for its info window; returning false leaves the event
     * to the default handling.
     */
    @Override
    public boolean a(TriangleClusterItem item) {
        selectedItem = item;

        Log.e("MapFragment", "onClusterItemClick: ");
        return false ;
    }


    @Override
    public void b(TriangleClusterItem clusterItem) {
        // Type 0 opens an ItemController and type 3 a LocalController, both by the item's id; any
        // other type does nothing.
        switch (clusterItem.getType()) {
            case 0:
                Tools.pushController(getActivity(), new ItemController().withId(clusterItem.getId().intValue()), "ControllerExhibitionDetail", true, false);
                break;
            case 3:
                Tools.pushController(getActivity(), new LocalController().withId(clusterItem.getId().intValue()), "LocalController", true, false);
                break;
        }
    }

    /**
     * Called with zoom 16 from the ready callback. A marker labelled with personPlace and drawn
     * with left_triangle is added only when personPlace is non-empty.
     */
    private void moveCameraTo(LatLng coords, int zoom) {
        CameraUpdate cu = CameraUpdateFactory.a(coords, zoom);
        map.a(cu);

        if (personPlace!=null && !personPlace.isEmpty()) {
            BitmapDescriptor descriptor = BitmapDescriptorFactory.a(R.drawable.left_triangle);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.a(coords);
            markerOptions.c(personPlace);
            markerOptions.a(descriptor);
            map.a(markerOptions);
        }
    }

    @SuppressLint("MissingPermission")
    protected void setUpMap(final GoogleMap googleMap) {
        this.map = googleMap;
        this.map.a(false);
        this.map.d().a(false);

        this.map.a(MapStyleOptions.a(getActivity(), R.raw.style_json));

        if (this.map != null) {
            buildApiClient();
        }
    }

    /**
     * Three cases. With no parsed positions and no location, a fixed overview at zoom 5 is used.
     * With no positions but a location, that point is used at zoom 12. Otherwise a camera position
     * is built from the bounds' C() point with values 12 and 45, and lastLocation is ignored.
     */
    protected void moveCameraToItems(Location lastLocation) {
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();

        collectPositions();

        boolean added = false;

        for (LatLng position : this.positions) {
            bounds.a(position);

            if (!added) {
                added = true;
            }
        }
        // without items the camera falls back to the device location or a fixed overview
        if ((!added)&&(lastLocation==null)) {
            map.a(CameraUpdateFactory.a(new LatLng(52.201753,19.234453),5f));
        } else
        if (!added) {
            map.a(CameraUpdateFactory.a(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()),12f));
        } else {
            // The zoom is fixed rather than fitted to the bounds, so widely spread items may fall
            // outside the first view.
            LatLngBounds boundsBuilt = bounds.a();

            CameraPosition.Builder builder = new CameraPosition.Builder();
            builder.a(boundsBuilt.C());
            builder.c(12);
            builder.b(45);
            CameraPosition cameraPosition = builder.a();
            map.a(CameraUpdateFactory.a(cameraPosition));
            clusterManager.b();
        }
    }

    /**
     * Only stores the list, with no cluster or camera work, so it can be called before the map
     * exists. The ready callback then shows the items via refreshMap when the list is non-empty.
     */
    public void setItemsSilently(List<PlaceMarker> item) {
        this.items = item;
    }

    /**
     * Holds a dialog built elsewhere and returns it from a(Bundle); setDialog must run before the
     * fragment is shown.
     */
    public static class MapDialogFragment extends b.m.a.d_2 {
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
