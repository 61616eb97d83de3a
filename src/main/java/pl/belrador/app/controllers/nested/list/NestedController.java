/*
 * Shows a list of categories and items for one mode, with pull-to-refresh, an offline snackbar and
 * a placeholder for empty results. The Mosby view-state controller creates a NestedPresenter,
 * which fetches data and reports back through the NestedView methods. setupRecyclerView installs a
 * NestedAdapter that reads its rows from that presenter. The fetched NestedData and the scroll
 * position are kept in NestedViewState, so a restore that is not a rotation can show the list
 * again without a request. setMode must run before the presenter is created, because
 * createPresenter and both view-state hooks read mode.
 */
package pl.belrador.app.controllers.nested.list;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import app.api2.ApiClient;
import app.api2.ApiService;
import app.controller.Marker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.belrador.app.R;
import pl.belrador.app.activities.events.IntValue;
import pl.belrador.app.controllers.nested.list.model.NestedViewState;
import pl.belrador.app.controllers.nested.list.recyclerview.NestedAdapter;
import pl.belrador.app.utils.UiStyles;

public class NestedController extends MvpViewStateController<NestedView, NestedPresenter, NestedViewState> implements NestedView {
    @BindView(R.id.activity_main)
    protected ConstraintLayout container;
    @BindView(R.id.listView)
    protected RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.viewSwitcher)
    protected ViewSwitcher viewSwitcher;
    @BindView(R.id.circle_progress_bar)
    protected ProgressBar progressBar;
    /**
     * Passed to the presenter, which sends it to the server as the request's id; the values 1 and
     * 2 also choose an extra IntValue event.
     */
    private Integer mode;
    private String label;
    /**
     * Kept so onDetach can dismiss the indefinite snackbar; each failed connection check replaces
     * it with a new one.
     */
    private Snackbar errorSnackbar;


    /**
     * Shows a no-connection snackbar with indefinite duration (-2). Its retry action fetches again
     * only if the connection check now passes; a failed check builds another snackbar.
     */
    private void makeSnakcbar() {
        Snackbar snackbar = Snackbar.make(container, getActivity().getString(R.string.no_internet_connection), -2);
        snackbar.setAction(getActivity().getString(R.string.no_internet_connection_retry_btn), v -> {
            if (hasActiveInternetConnection())
                getPresenter().fetchData();
        });
        snackbar.setActionTextColor(UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.alternativeColor));
        errorSnackbar = snackbar;
        errorSnackbar.show();
    }

    /**
     * Returns this so it can be chained after construction; the presenter reads mode only once,
     * when it is created.
     */
    public NestedController setMode(Integer mode) {
        this.mode = mode;
        return this;
    }



    @Override
    public void disableSwipeRefresh() {
        // Stops the pull-to-refresh spinner; it is called after every fetch outcome.
        swipeRefreshLayout.setRefreshing(false);
    }





    @Override
    public Context getContext() {
        // NestedResponseCallback compares this with null to tell whether the screen still has an
        // activity.
        return getActivity();
    }

    /**
     * Besides returning the state, shows the offline snackbar whenever no network is connected or
     * connecting; a null active network counts as offline.
     */
    public boolean hasActiveInternetConnection() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        final boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (isConnected)
            return true;
        else {
            makeSnakcbar();
            return false;
        }
    }

    public NestedController setLabel(String label){
        this.label = label;
        return this;
    }

    @Override
    public void makeToast(String text) {
        // Builds a custom dialog from dialog_toast; the close button and a tap anywhere on its
        // content both dismiss it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_toast, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme).create();

        Button close = (AppCompatButton) view.findViewById(R.id.exit_no);
        TextView textView = (TextView) view.findViewById(R.id.exit_text);

        textView.setText(text);

        close.setOnClickListener((dialogInterface) -> {
            dialog.dismiss();
        });

        view.setOnClickListener((dialogInterface) -> {
            dialog.dismiss();
        });

        UiStyles.applyFont(UiStyles.FontWeight.bold,textView,close);

        dialog.setView(view);
        dialog.show();
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Pairs with unregister in onDetach; EventBus rejects a second registration of the same
        // subscriber.
        EventBus.getDefault().register(this);
        // Called only for its snackbar side effect; the result is ignored, and the view-state
        // hooks start the fetch.
        hasActiveInternetConnection();
        swipeRefreshLayout.setColorSchemeColors(UiStyles.getColor(getContext(), UiStyles.ColorRole.alternativeColor));
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Clears the lists in place, so the adapter, which reads through the presenter, shows
            // nothing until the new reply lands. This step is skipped when the model or either
            // list is missing.
            if (getPresenter().getModel() != null && getPresenter().getModel().getCategories() != null && getPresenter().getModel().getItems() != null) {

                getPresenter().getModel().getCategories().clear();
                getPresenter().getModel().getItems().clear();
            }
            getPresenter().setRestored(false);
            getPresenter().fetchData();
            if (recyclerView != null)
                if (recyclerView.getAdapter() != null)
                    recyclerView.getAdapter().notifyDataSetChanged();
        });
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_exhibits, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onDetach(View view) {
        // Dismissed first so the indefinite snackbar does not outlive the screen.
        if (errorSnackbar != null)errorSnackbar.dismiss();
        EventBus.getDefault().unregister(this);
        super.onDetach(view);
    }

    /**
     * Any Marker event redraws every row from the presenter's current model.
     */
    @Subscribe
    public void onEvent(Marker event) {
        Log.d("NestedController", "onEvent: ");
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onNewViewStateInstance() {
        // A fresh screen posts the fixed events 6 and 14, then 7 for mode 1 or 8 for mode 2. It
        // then loads from the network rather than from saved state.
        EventBus.getDefault().post(new IntValue(6));
        EventBus.getDefault().post(new IntValue(14));
        if (mode == 1) EventBus.getDefault().post(new IntValue(7));
        if (mode == 2) EventBus.getDefault().post(new IntValue(8));
        getPresenter().setRestored(false);
        getPresenter().fetchData();
    }

    @Override
    public void onViewStateInstanceRestored(boolean rotated) {
        // After a rotation nothing is done here. Otherwise the saved NestedData goes back to the
        // presenter and is shown without a request, and the saved scroll position is restored when
        // one was stored.
        if (!rotated) {
            EventBus.getDefault().post(new IntValue(6));
            EventBus.getDefault().post(new IntValue(14));
            if (mode == 1) EventBus.getDefault().post(new IntValue(7));
            if (mode == 2) EventBus.getDefault().post(new IntValue(8));
            getPresenter().setRestored(true);
            getPresenter().setModel(getViewState().getNestedData());
            getPresenter().showContent();
            if (getViewState().getPosition() != null)
                recyclerView.scrollToPosition(getViewState().getPosition());
        }
    }

    @Override
    public void saveRecyclerPosition() {
        // The cast relies on setupRecyclerView having installed a LinearLayoutManager.
        if (recyclerView != null)
            getViewState().setPosition(((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Override
    public void setupRecyclerView() {
        // Posted to the UI thread, so the view changes happen there whatever thread calls this
        // method.
        getActivity().runOnUiThread(() -> {
            // With 0 categories and 0 items the placeholder is shown instead of the list.
            if (getPresenter().getItemCount() == 0) showPlaceholder();
            else {
                if (recyclerView != null) {
                    // showNext toggles between the switcher's two children, so it is called only
                    // when the other child is showing.
                    if (viewSwitcher.getCurrentView() != recyclerView)
                        viewSwitcher.showNext();
                        // Runs on every call, not only when the switcher flips, so the view state
                        // always holds the latest model for a restore.
                        getViewState().setNestedData(getPresenter().getModel());
                    // A new adapter is made on each call; it reads rows through the presenter, so
                    // later model changes appear after notifyDataSetChanged.
                    recyclerView.setAdapter(new NestedAdapter(getPresenter(),getActivity()));
                    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                }
            }
        });
    }

    @Override
    public void showPlaceholder() {
        // Flips only when the list is current, so repeated calls leave the other child showing.
        if (viewSwitcher.getCurrentView() == recyclerView)
            viewSwitcher.showNext();
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public NestedPresenter createPresenter() {
        // Reads mode here, so setMode must already have run.
        return new NestedPresenter(mode,ApiClient.createService(ApiService.class));
    }

    @Override
    public NestedViewState createViewState() {
        return new NestedViewState();
    }
}
