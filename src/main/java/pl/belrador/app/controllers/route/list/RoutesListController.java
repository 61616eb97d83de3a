/*
 * Shows the routes list screen, with its list, placeholder, spinner and pull-to-refresh, while
 * RoutesListPresenter supplies the data. A fresh view state starts a fetch; a restored one reuses
 * the saved items and scroll position. onAttach wires up refresh, then sets up location: it reads
 * the last known fix, checks the location settings, and requests periodic updates. Each fix goes
 * to onLocationChanged, which stores it in the presenter so that bindItem can show distances.
 * onDetach removes the updates through the same callback.
 */
package pl.belrador.app.controllers.route.list;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import pl.belrador.app.R;
import pl.belrador.app.controllers.quiz.list.events.QuizSelectedEvent;
import pl.belrador.app.controllers.route.list.recyclerview.RouteAdapter;
import pl.belrador.app.controllers.tour.model.ItemListViewState;
import pl.belrador.app.utils.UiStyles;

import app.api2.ApiClient;
import app.api2.ApiService;

public class RoutesListController extends MvpViewStateController<RoutesListView, RoutesListPresenter, ItemListViewState> implements RoutesListView {

    /**
     * Chosen by the caller through the chainable setRouteId; it must be set before createPresenter
     * runs, because its value is copied into the presenter there.
     */
    private Integer routeId;

    @BindView(R.id.list_recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.viewSwitcher)
    protected ViewSwitcher viewSwitcher;
    @BindView(R.id.circle_progress_bar)
    protected ProgressBar progressBar;


    /**
     * Package-private so that LocationSettingsListener can read the request, the client and the
     * callback when the settings check returns.
     */
    LocationRequest locationRequest;
    FusedLocationProviderClient locationClient;
    LocationCallback locationCallback;


    public RoutesListController setRouteId(Integer routeId) {
        this.routeId = routeId;
        return this;
    }

    @Override
    public RoutesListPresenter createPresenter() {
        return new RoutesListPresenter(new ArrayList<>(), ApiClient.createService(ApiService.class), routeId);
    }

    @Override
    public ItemListViewState createViewState() {
        return new ItemListViewState();
    }

    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.routes_list_controller, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onNewViewStateInstance() {
       // Runs only when there is no saved state to restore, so the list always starts with a
       // network fetch.
       getPresenter().fetchRoutes();
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
        // When the presenter instance itself was retained it still holds its items, so only a
        // recreated presenter needs the items, view setup and scroll position restored.
        if (!instanceStateRetained) {
            getPresenter().setItems(getViewState().getItems());
            getPresenter().setupView();
            if (getViewState().getRvPosition() != null) {
                recyclerView.scrollToPosition(getViewState().getRvPosition());
            }
        }
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);

        swipeRefreshLayout.setColorSchemeColors(UiStyles.getColor(getContext(), UiStyles.ColorRole.alternativeColor));

        // Clears the shown items before fetching again. The adapter is notified so that it does
        // not keep drawing rows for the emptied list.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (getPresenter().getItems() != null) {
                getPresenter().getItems().clear();
            }
            getPresenter().fetchRoutes();
            if (recyclerView != null && recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        });

        // The client is created before the permission check, so it exists even when location is
        // never requested.
        locationClient = LocationServices.getFusedLocationProviderClient(getActivity());

        // The method returns only if neither fine nor coarse permission is granted. In that case
        // no location is requested and the list shows no distances.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                &&  ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // A cached fix, if there is one, gives distances right away, before the first periodic
        // update arrives.
        locationClient.getLastLocation()
                .addOnSuccessListener(getActivity(), new RoutesLocationListener(this));



        // The request is built first, so the settings check is made for it.
        createLocationRequest();
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);

        // The success listener is tied to the activity. It reads locationCallback, which is
        // assigned below before this method returns.
        LocationServices.getSettingsClient(getActivity()).checkLocationSettings(builder.build())
                .addOnSuccessListener(getActivity(), new LocationSettingsListener(this));

        // A single callback instance is shared by both update requests and by stopLocationUpdates,
        // which removes it.
        locationCallback = new LocationResultCallback(this);

        startLocationUpdates();
    }

    protected void createLocationRequest() {
        locationRequest = new LocationRequest();
        // The request asks for an update about every 5 seconds, accepts updates as often as every
        // 2 seconds, and uses high accuracy.
        locationRequest.setInterval(5000L);
        locationRequest.setFastestInterval(2000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    protected void startLocationUpdates() {

        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            return;
        }

        // A null looper delivers callbacks on the calling thread's looper.
        locationClient.requestLocationUpdates(locationRequest,
                locationCallback,
                null /* Looper */);
    }

    @Override
    public void showPlaceholder() {
        // The ViewSwitcher holds two children, the list and the placeholder, so calling showNext
        // from the list always lands on the placeholder.
        if (viewSwitcher.getCurrentView() == recyclerView) {
            viewSwitcher.showNext();
        }
    }

    @Override
    public void setupRecyclerView() {
        recyclerView.setAdapter(new RouteAdapter(getPresenter(), getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // getListSize counts categories plus routes. Zero shows the placeholder; any other count
        // switches to the list and saves the items into the view state for restoring later.
        getActivity().runOnUiThread(() -> {

            if (getPresenter().getListSize() == 0) {
                showPlaceholder();
            } else {
                if (recyclerView != null && recyclerView != null) {
                    if (viewSwitcher.getCurrentView() != recyclerView) {
                        viewSwitcher.showNext();
                    }
                    getViewState().setItems(getPresenter().getItems());
                    recyclerView.setAdapter(new RouteAdapter(getPresenter(), getActivity()));
                    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                }
            }

        });

    }

    @Override
    public Context getContext() {
        // Returns the hosting activity. RoutesResponseCallback treats a null value as a sign that
        // the screen has been left.
        return getActivity();
    }

    @Override
    public void makeToast(String message){
        // Posted to the UI thread, so the method can be called from any thread.
        getActivity().runOnUiThread(() -> {
            Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
            toast.show();
        });
    }

    @Override
    public void saveRecyclerPosition() {
        if (recyclerView != null) {
            // The cast relies on setupRecyclerView having installed a LinearLayoutManager. The
            // saved index is the first visible row, which onViewStateInstanceRestored later
            // scrolls back to.
            getViewState().setRvPosition(((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        }
    }


    /**
     * Stores the fix for bindItem's distance calculation and posts an event on the default
     * EventBus.
     */
    public void onLocationChanged(Location location) {
        getPresenter().setLocation(location);
        EventBus.getDefault().post(new QuizSelectedEvent());
    }

    @Override
    public void disableSwipeRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onDetach(@NonNull View view) {
        EventBus.getDefault().unregister(this);
        super.onDetach(view);
        // Removes updates after super.onDetach, using the callback shared with both request paths.
        stopLocationUpdates();
    }

    private void stopLocationUpdates() {
        // locationCallback is null if onAttach returned early for lack of permission, so there is
        // nothing to remove then.
        if (locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }
}
