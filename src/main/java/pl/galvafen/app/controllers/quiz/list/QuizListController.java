/*
 * Hosts the quiz list screen as a Conductor controller with Mosby's view-state support: it
 * inflates and binds the layout, lets QuizListPresenter load quizzes, and switches a ViewSwitcher
 * between the list and a placeholder. On attach it sets up pull-to-refresh and, when a location
 * permission is granted, starts location tracking. Locations reach onLocationChanged through
 * LocationChangeListener and LocationResultCallback, and the presenter uses them to show
 * distances. QuizListViewState keeps the quiz list and scroll position, so a recreated presenter
 * can be refilled without a new request. Location updates are removed again on detach.
 */
package pl.galvafen.app.controllers.quiz.list;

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

import b.h.a.a_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import app.api.ApiClient;
import app.api.ApiService;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.galvafen.app.controllers.quiz.list.event.AnswerEvent;
import pl.galvafen.app.controllers.quiz.list.event.LocationEvent;
import pl.galvafen.app.controllers.quiz.list.event.QuizEvent;
import pl.galvafen.app.controllers.quiz.list.model.QuizListViewState;
import pl.galvafen.app.controllers.quiz.list.recyclerview.QuizzesAdapter;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class QuizListController extends MvpViewStateController<QuizListView, QuizListPresenter, QuizListViewState> implements QuizListView {
    /**
     * Client used to request location updates.
     */
    FusedLocationProviderClient locationClient;
    /**
     * Stores parameters for requests to the location client.
     */
    LocationRequest locationRequest;
    /**
     * Callback for change in user locations
     */
    LocationCallback locationCallback;
    @BindView(R.id.scan_dialog_color_container_send)
    protected RecyclerView recyclerView;
    @BindView(R.id.title_dialog)
    protected SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.view_switcher)
    protected ViewSwitcher viewSwitcher;
    @BindView(R.id.coupon_color_container)
    protected ProgressBar progressBar;

    @Override
    protected View onCreateView(final LayoutInflater inflater, final ViewGroup container) {
        final View view = inflater.inflate(R.layout.scan_dialog, container, false);

        // Fills the four @BindView fields from the inflated view; the attach, list and progress
        // methods below dereference them, so this must run before they do.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void disableSwipeRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void makeToast(String message) {
        // Posted to the UI thread so the presenter and the Retrofit callback can call it from
        // whichever thread they run on.
        getActivity().runOnUiThread(() -> {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        // Matched by EventBus.a().d(this) in onDetach; the @Subscribe methods below are this
        // controller's handlers.
        EventBus.a().c(this);

        swipeRefreshLayout.setColorSchemeColors(Tools.getColorForRole(getContext(), Tools.ColorRole.alternativeColor));
        // A pull clears the current list in place and reloads it, and the adapter is notified at
        // once so the emptied list is drawn while the request runs.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (getPresenter().getQuizzes() != null)
                getPresenter().getQuizzes().clear();

            getPresenter().loadQuizzes();

            if (recyclerView != null && recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        });

        // Assigned before the permission check, so once any attach has run, locationClient is set
        // and removeLocationUpdates only has to test locationCallback.
        locationClient = LocationServices.a(getActivity());

        int locationPermission = a_2.a(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        int locationCoarsePermission = a_2.a(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);

        // Without either permission onAttach stops here, so on a first attach locationRequest and
        // locationCallback stay null and nothing is requested.
        if (locationPermission != PackageManager.PERMISSION_GRANTED && locationCoarsePermission != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The task's one result goes to LocationChangeListener; the activity-scoped listener is
        // removed when the activity stops.
        locationClient.g().addOnSuccessListener(getActivity(), new LocationChangeListener(this));

        // The request is built first, so the settings check is made for it.
        createLocationRequest();
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);

        // When this check succeeds, LocationSettingsListener requests updates with the same
        // request and callback; requestLocationUpdates below also requests them right away.
        LocationServices.b(getActivity()).checkLocationSettings(builder.a()).addOnSuccessListener(getActivity(), new LocationSettingsListener(this));

        // Must be set before requestLocationUpdates passes it to the client, and it is the value
        // removeLocationUpdates later hands back to remove the updates.
        locationCallback = new LocationResultCallback(this);

        requestLocationUpdates();
    }

    @Override
    protected void onDetach(View view) {
        // Stops event delivery and location updates so neither the bus nor the client calls into a
        // detached controller.
        EventBus.a().d(this);

        super.onDetach(view);

        removeLocationUpdates();
    }

    /**
     * Only a brand-new view state loads quizzes from the server; a restored state goes through
     * onViewStateInstanceRestored instead.
     */
    @Override
    public void onNewViewStateInstance() {
        getPresenter().loadQuizzes();
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
        // A retained instance keeps its presenter and list, so only a non-retained restore refills
        // the presenter from the view state, rebuilds the list without a request, and reapplies
        // any saved scroll position.
        if (!instanceStateRetained) {
            getPresenter().setQuizzes(getViewState().getQuizzes());
            getPresenter().onQuizzesLoaded();

            if (getViewState().getPosition() != null) {
                recyclerView.i(getViewState().getPosition());
            }
        }
    }

    @Subscribe
    public void onQuizQuitEvent(AnswerEvent answerEvent) {
    }

    @Subscribe
    public void onNextQuizEvent(QuizEvent nextQuizEvent) {
        presenter.showNextQuiz(getApplicationContext());
    }

    @Override
    public void saveRecyclerPosition() {
        if (recyclerView != null) {
            // The cast holds because setupRecyclerView always installs a LinearLayoutManager; the
            // value saved here is read back in onViewStateInstanceRestored.
            getViewState().setPosition(((LinearLayoutManager) recyclerView.getLayoutManager()).S());
        }
    }

    @Override
    public void setupRecyclerView() {
        recyclerView.setAdapter(new QuizzesAdapter(getPresenter(), getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // The UI-thread block picks the visible child from the quiz count read at that moment, so
        // a count of 0 leaves or puts the placeholder on screen.
        getActivity().runOnUiThread(() -> {
            int quizCount = getPresenter().getQuizCount();
            if (quizCount == 0) {
                showPlaceholder();
            } else if (recyclerView != null) {
                // Checked first because showNext moves away from the current child, and calling it
                // while the list is already showing would hide it.
                if (viewSwitcher.getCurrentView() != recyclerView) {
                    viewSwitcher.showNext();
                }
                // Copies the list into the view state so a later non-retained restore can rebuild
                // the screen without loading again.
                getViewState().setQuizzes(getPresenter().getQuizzes());
                recyclerView.setAdapter(new QuizzesAdapter(getPresenter(), getActivity()));
                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            }
        });
    }

    public void showPlaceholder() {
        // Flips only while the list is the visible child, so calling this when the placeholder
        // already shows changes nothing.
        if (viewSwitcher.getCurrentView() == recyclerView) {
            viewSwitcher.showNext();
        }
    }

    /**
     * Called by both location listeners. The stored location feeds the distance logic in
     * QuizListPresenter.bindQuiz, and a new LocationEvent is passed to EventBus.a().a.
     */
    public void onLocationChanged(Location location) {
        String msg = "New Latitude: " + location.getLatitude()
                + "New Longitude: " + location.getLongitude();

        getPresenter().setLocation(location);

        EventBus.a().a(new LocationEvent());

        if (recyclerView != null)
            recyclerView.getAdapter();
    }

    /**
     * Sets up the location request used for location updates.
     */
    protected void createLocationRequest() {
        locationRequest = new LocationRequest();

        locationRequest.j(5000L);

        locationRequest.i(2000L);

        locationRequest.j(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Requests location updates from the location client.
     */
    protected void requestLocationUpdates() {
        if (a_2.a(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && a_2.a(getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        locationClient.requestLocationUpdates(locationRequest, locationCallback, null);
    }

    /**
     * Removes location updates from the location client.
     */
    private void removeLocationUpdates() {
        // Skipped when locationCallback is still null, which happens when onAttach returned early
        // for lack of permission.
        if(locationCallback != null)
            locationClient.removeLocationUpdates(locationCallback);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public QuizListPresenter createPresenter() {
        // Starts from an empty ArrayList, so loadQuizzes can clear it and getQuizCount returns 0
        // before any response arrives.
        return new QuizListPresenter(new ArrayList<>(), ApiClient.create(ApiService.class));
    }

    @Override
    public QuizListViewState createViewState() {
        return new QuizListViewState();
    }
}
