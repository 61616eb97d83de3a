/*
 * Runs the quiz list screen as a Conductor controller with a saved view state. It lets
 * QuizListPresenter load quizzes and shows them in a RecyclerView, or a placeholder, through a
 * ViewSwitcher. On attach it registers for EventBus events and wires swipe-to-refresh. With
 * location permission it also takes the last known location, checks location settings and starts
 * periodic updates, each reaching the presenter through onLocationChanged. Detach undoes the
 * registration and the updates, and a restored view state refills the presenter without a new
 * fetch.
 */
package pl.belrador.app.controllers.quiz.list;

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
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import app.api2.ApiClient;
import app.api2.ApiService;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.belrador.app.R;
import pl.belrador.app.controllers.quiz.list.events.QuizDetailsEvent;
import pl.belrador.app.controllers.quiz.list.events.QuizRefreshEvent;
import pl.belrador.app.controllers.quiz.list.events.QuizSelectedEvent;
import pl.belrador.app.controllers.quiz.list.data.QuizListViewState;
import pl.belrador.app.controllers.quiz.list.recyclerview.QuizzesAdapter;
import pl.belrador.app.utils.UiStyles;

/**
 * QuizListController.java
 * Handle fetching and presenting list of quizzes
 *
 */

public class QuizListController extends MvpViewStateController<QuizListView,QuizListPresenter,QuizListViewState> implements QuizListView {
    @BindView(R.id.quiz_list_recycler_view) protected RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout) protected SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.viewSwitcher) protected ViewSwitcher viewSwitcher;
    @BindView(R.id.circle_progress_bar) protected ProgressBar progressBar;

    /**
     * LocationSettingsListener reads all three fields. locationCallback stays null until an attach
     * finds permission, which removeLocationUpdates relies on.
     */
    FusedLocationProviderClient locationClient;
    LocationCallback locationCallback;
    LocationRequest locationRequest;


    /**
     * Without a callback no updates were ever requested, so there is nothing to remove.
     */
    private void removeLocationUpdates() {
        if (locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public void onViewStateInstanceRestored(boolean viewCreatedFromScratch) {
        // When false, the presenter is refilled from the saved list and shown without a network
        // fetch, and any saved scroll position is reapplied.
        if (!viewCreatedFromScratch) {
            getPresenter().setQuizzes(getViewState().getQuizList());
            getPresenter().showQuizzes();

            // Null means saveRecyclerPosition never stored a position.
            if (getViewState().getRecyclerPosition() != null) {
                recyclerView.scrollToPosition(getViewState().getRecyclerPosition());
            }
        }
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // Paired with the unregister in onDetach, so each attach registers exactly once.
        EventBus.getDefault().register(this);
        swipeRefreshLayout.setColorSchemeColors(UiStyles.getColor(getContext(), UiStyles.ColorRole.alternativeColor));
        // Refresh empties the shown list and redraws before reloading. loadQuizzes then stops the
        // spinner at once, and the reply arrives later through QuizListCallback.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (getPresenter().getQuizzes() != null) {
                getPresenter().getQuizzes().clear();
            }
            getPresenter().loadQuizzes();
            if (recyclerView != null) {
                if (recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        });

        locationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(getActivity());

        // Either permission is enough; without both, nothing location-related starts on this
        // attach.
        if ( ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The last known location gives the presenter a first value before any periodic update
            // arrives.
            locationClient.getLastLocation().addOnSuccessListener(getActivity(), new LocationUpdateListener(this));
            com.google.android.gms.location.LocationSettingsRequest.Builder builder = new com.google.android.gms.location.LocationSettingsRequest.Builder();
            // The request is built first, so the settings check is made for it.
            createLocationRequest();
            builder.addLocationRequest(locationRequest);
            // Both success listeners are scoped to the activity, so the Task API drops them when
            // the activity stops.
            com.google.android.gms.location.LocationServices.getSettingsClient(getActivity()).checkLocationSettings(builder.build()).addOnSuccessListener(getActivity(), new LocationSettingsListener(this));
            // The callback must exist before requestLocationUpdates hands it to the client
            // together with locationRequest.
            locationCallback = new LocationUpdateCallback(this);
            requestLocationUpdates();
        }
    }

    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View v = inflater.inflate(R.layout.quiz_list_controller, container, false);
        // Fills the four @BindView fields through QuizListController_ViewBinding; they are null
        // until this runs.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void onDetach(@NonNull View view) {
        // Removing updates after super.onDetach still works, because it uses only the client and
        // callback fields.
        EventBus.getDefault().unregister(this);
        super.onDetach(view);
        removeLocationUpdates();
    }

    @Override
    public QuizListPresenter createPresenter() {
        // Starts with an empty mutable list, so loadQuizzes can clear it before any reply.
        return new QuizListPresenter(new ArrayList<>(), ApiClient.createService(ApiService.class));
    }

    @Override
    public QuizListViewState createViewState() {
        return new QuizListViewState();
    }

    @Override
    public void onNewViewStateInstance() {
        // A fresh view state has no saved list, so quizzes are fetched.
        getPresenter().loadQuizzes();
    }

    @Override
    public void setupRecyclerView() {
        // Called through presenter.showQuizzes. The block posted to the UI thread then picks
        // between the placeholder and the list.
        recyclerView.setAdapter(new QuizzesAdapter(getPresenter(), getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        getActivity().runOnUiThread(() -> {
            // With no quizzes the placeholder is shown, and the view state keeps whatever list it
            // had.
            if (getPresenter().getItemCount() == 0) {
                showPlaceholder();
                return;
            }

            if (recyclerView != null) {
                // showNext runs only when the list is not in front, so a repeat call does not
                // switch away from it.
                if (viewSwitcher.getCurrentView() != recyclerView) {
                    viewSwitcher.showNext();
                }

                // The view state keeps a reference to the presenter's list, which
                // onViewStateInstanceRestored later hands back.
                getViewState().setQuizList(getPresenter().getQuizzes());
                recyclerView.setAdapter(new QuizzesAdapter(getPresenter(), getActivity()));
                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            }
        });
    }

    public void showPlaceholder() {
        // Mirrors the check in setupRecyclerView, switching only when the list is in front.
        if (viewSwitcher.getCurrentView() == recyclerView) {
            viewSwitcher.showNext();
        }
    }

    @Override
    public void saveRecyclerPosition() {
        if (recyclerView != null) {
            // The cast relies on the LinearLayoutManager set in setupRecyclerView;
            // findFirstVisibleItemPosition gives RecyclerView.NO_POSITION (-1) when no row is
            // visible.
            getViewState().setRecyclerPosition(((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        }
    }

    @Override
    public Context getContext() {
        // QuizListCallback treats a null result as a screen that has been left.
        return getActivity();
    }

    @Override
    public void makeToast(String message) {
        // Posted to the UI thread, so it can be called from any thread.
        getActivity().runOnUiThread(() -> Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void disableSwipeRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Subscribe
    public void onQuizQuitEvent(QuizDetailsEvent event) {
    }

    @Subscribe
    public void onNextQuizEvent(QuizRefreshEvent event) {
        // Uses the presenter field directly, which is the same instance getPresenter returns.
        presenter.prepareNextQuiz(getApplicationContext());
    }

    protected void requestLocationUpdates() {
        if ( ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // A null looper makes the client deliver updates on the calling thread.
            locationClient.requestLocationUpdates(locationRequest, locationCallback, null /* Looper */);
        }
    }

    /**
     * Stores the newest location for bindQuizItem's distance checks and posts a QuizSelectedEvent
     * to EventBus subscribers.
     */
    public void onLocationChanged(Location location) {
        getPresenter().setLocation(location);
        EventBus.getDefault().post(new QuizSelectedEvent());

        if (recyclerView != null) {
            recyclerView.getAdapter();
        }
    }

    protected void createLocationRequest() {
        // Updates are asked for every 5000 ms and accepted as often as every 2000 ms, at high
        // accuracy.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(5000L);
        locationRequest.setFastestInterval(2000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }
}
