/*
 * Hosts the routes list screen. It binds the views, wires swipe-to-refresh, and uses a
 * ViewSwitcher to show either the list or a placeholder depending on the presenter's list size. On
 * attach it checks location permissions, asks for a first location, builds a LocationRequest, runs
 * a settings check and starts updates. Each location is stored on the presenter and a
 * LocationEvent is handed to EventBus. View state keeps the items and scroll position for
 * restoring.
 */
package pl.galvafen.app.controllers.route.list;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ApiClient;
import app.api.ApiService;

import b.h.a.a_2;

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

import pl.galvafen.app.controllers.geo.RouteListViewState;
import pl.galvafen.app.controllers.quiz.list.event.LocationEvent;
import pl.galvafen.app.controllers.route.list.recyclerview.RouteAdapter;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class RoutesListController
    extends MvpViewStateController<
        RoutesListView, RoutesListPresenter, RouteListViewState>
    implements RoutesListView {

  /**
   * Package-private so LocationSettingsListener can pass them to its updates request.
   * locationCallback stays null until onAttach gets past the permission check.
   */
  LocationCallback locationCallback;
  LocationRequest locationRequest;
  FusedLocationProviderClient locationClient;

  @BindView(R.id.menu_item_1_linear_selector)
  protected RecyclerView recyclerView;

  @BindView(R.id.title_dialog)
  protected SwipeRefreshLayout swipeRefreshLayout;

  @BindView(R.id.coupon_color_container)
  protected ProgressBar progressBar;

  @BindView(R.id.viewSwitcher)
  protected ViewSwitcher viewSwitcher;
  /**
   * Passed to the presenter in createPresenter, so setRouteId must run before the presenter is
   * created.
   */
  private Integer routeId;

  @Override
  public void disableSwipeRefresh() {
    swipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public Context getContext() {
    return this.getActivity();
  }

  @Override
  public void makeToast(final String text) {
    getActivity().runOnUiThread(() -> Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show());
  }

  @Override
  protected void onAttach(View view) {
    super.onAttach(view);

    swipeRefreshLayout.setColorSchemeColors(
        Tools.getThemeColor(getContext(), Tools.ColorRole.alternativeColor));
    // A refresh empties the presenter's items, starts a new load and notifies the adapter at once,
    // so the list shows empty until new data arrives.
    swipeRefreshLayout.setOnRefreshListener(
        () -> {
          if (getPresenter().getItems() != null) {
            getPresenter().getItems().clear();
          }
          getPresenter().reloadRoutes();
          if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
          }
        });

    locationClient = LocationServices.a(getActivity());

    // With both permissions missing, attach ends here, so no first location, settings check or
    // updates are set up.
    if (a_2.a(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        && a_2.a(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
      // No location permission granted; skip location tracking.
      return;
    }

    // The task from g() gets a LastLocationListener tied to the activity, which forwards a
    // non-null result.
    locationClient
        .g()
        .addOnSuccessListener(getActivity(), new LastLocationListener(this));

    // The request is built first, so the settings check is made for it.
    createLocationRequest();
    LocationSettingsRequest.Builder builderLoc = new LocationSettingsRequest.Builder();
    builderLoc.addLocationRequest(locationRequest);
    // When the check succeeds, LocationSettingsListener issues its own updates request with these
    // same fields.
    LocationServices.b(getActivity())
        .checkLocationSettings(builderLoc.a())
        .addOnSuccessListener(getActivity(), new LocationSettingsListener(this));

    // The callback is built after the settings check is issued, so its success listener can see
    // it once it runs.
      locationCallback = new LocationUpdateCallback(this);
      requestLocationUpdates();
  }

  @Override
  protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
    View view = inflater.inflate(R.layout.select_dialog_singlechoice_material, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  protected void onDetach(View view) {
    EventBus.a().d(this);

    super.onDetach(view);
    removeLocationUpdates();
  }

  /**
   * LocationEvent is created with no arguments, so the location itself is held only by the
   * presenter.
   */
  public void onLocationChanged(Location location) {
    getPresenter().setLocation(location);
    EventBus.a().a(new LocationEvent());
  }

  @Override
  public void onNewViewStateInstance() {
    // A fresh view state has nothing saved, so routes are loaded through reloadRoutes.
    getPresenter().reloadRoutes();
  }

  @Override
  public void onViewStateInstanceRestored(boolean instanceStateRetained) {
    // A retained instance needs no restoring. Otherwise the saved items go back to the presenter,
    // the list is refreshed, and any saved position is passed to recyclerView.i.
    if (!instanceStateRetained) {
      getPresenter().setItems(getViewState().getItems());
      getPresenter().refresh();
      if (getViewState().getPosition() != null) {
        recyclerView.i(getViewState().getPosition());
      }
    }
  }

  @Override
  public void saveRecyclerPosition() {
    if (recyclerView != null) {
      // The cast relies on the LinearLayoutManager set in setupRecyclerView, and the value from
      // S() is what onViewStateInstanceRestored later hands back.
      getViewState().setPosition(((LinearLayoutManager) recyclerView.getLayoutManager()).S());
    }
  }

  @Override
  public void setupRecyclerView() {
    recyclerView.setAdapter(new RouteAdapter(getPresenter(), getActivity()));
    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    this.getActivity()
        .runOnUiThread(
            () -> {
              // An empty list shows the placeholder. Otherwise the switcher moves to the list if
              // needed, and the items are saved into the view state for restoring.
              if (getPresenter()
                  .getListSize() == 0) {
                showPlaceholder();
              } else {
                if (recyclerView != null) {
                  if (viewSwitcher.getCurrentView() != recyclerView) {
                    viewSwitcher.showNext();
                  }
                  getViewState().setItems(getPresenter().getItems());
                  recyclerView.setAdapter(new RouteAdapter(getPresenter(), getActivity()));
                  recyclerView.setLayoutManager(
                      new LinearLayoutManager(getApplicationContext()));
                }
              }
            });
  }

  @Override
  public void showPlaceholder() {
    // showNext is called only while the list is showing, so calling this with the placeholder
    // already shown changes nothing.
    if (viewSwitcher.getCurrentView() == recyclerView) {
      viewSwitcher.showNext();
    }
  }

  protected void createLocationRequest() {
    locationRequest = new LocationRequest();

    // Desired interval for active location updates, in milliseconds.
    locationRequest.j(5000L);

    // Fastest rate for active location updates, in milliseconds.
    locationRequest.i(2000L);

    locationRequest.j(LocationRequest.PRIORITY_HIGH_ACCURACY);
  }

  private void removeLocationUpdates() {
    // Null when onAttach stopped at the permission check, in which case no updates were requested.
    if (locationCallback != null) {
      locationClient.removeLocationUpdates(locationCallback);
    }
  }

  /**
   * Repeats the permission test so it can be called on its own; unlike LocationSettingsListener it
   * passes a null looper.
   */
  protected void requestLocationUpdates() {
    if (a_2.a(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            a_2.a(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
      return;
    }
    locationClient.requestLocationUpdates(
            locationRequest, locationCallback, null);
  }

  public RoutesListController setRouteId(Integer routeId) {
    this.routeId = routeId;
    return this;
  }

  @Override
  public RoutesListPresenter createPresenter() {
    return new RoutesListPresenter(new ArrayList<>(), ApiClient.create(ApiService.class), routeId);
  }

  @Override
  public RouteListViewState createViewState() {
    return new RouteListViewState();
  }

  @Override
  public void showProgress() {
    progressBar.setVisibility(View.GONE);
  }
}
