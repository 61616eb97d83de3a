/*
 * Shows, for one type, a list of categories followed by items, fetched from the API and kept in a
 * Mosby view state. onCreateView binds the views with ButterKnife, and onAttach checks
 * connectivity and wires pull-to-refresh. The view-state callbacks either start a fresh fetch or
 * reuse the saved NestedList and scroll position. NestedPresenter drives the screen back through
 * NestedView: setupRecyclerView installs a new adapter and records the shown list, while
 * showPlaceholder and makeToast cover empty and failed loads. A snackbar appears while offline,
 * and its action retries the fetch.
 */
package pl.galvafen.app.controllers.nested.list;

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

import androidx.annotation.NonNull;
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

import app.api.ApiClient;
import app.api.ApiService;
import app.controller.Marker;
import shared.core.app.events.model.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.galvafen.app.controllers.nested.list.model.NestedViewState;
import pl.galvafen.app.controllers.nested.list.recyclerview.NestedAdapter;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class NestedController extends MvpViewStateController<NestedView, NestedPresenter, NestedViewState>
        implements NestedView {

    @BindView(R.id.beginning)
    protected ConstraintLayout container;
    @BindView(R.id.menu_item_14_linear_selector)
    protected RecyclerView recyclerView;
    @BindView(R.id.title_dialog)
    protected SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.text)
    protected ViewSwitcher viewSwitcher;
    @BindView(R.id.coupon_color_container)
    protected ProgressBar progressBar;

    private String name;
    private Snackbar snackbar;
    private Integer type;

    /**
     * Builds an indefinite snackbar whose action checks connectivity again. If the device is still
     * offline, that check builds a new snackbar instead of fetching, so the retry stays offered
     * until a connection exists.
     */
    private void makeSnakcbar() {
        snackbar = Snackbar
                .make(container, getActivity().getString(R.string.menu_user_version_btn)
                        , Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(getActivity().getString(R.string.minimum_password), v -> {
            if (hasActiveInternetConnection()) {
                getPresenter().fetchData();
            }
        });
        snackbar.e(Tools.getColor(getApplicationContext(), Tools.ColorRole.alternativeColor));
        snackbar.k();
    }

    /**
     * Returns this so setup can be chained. Call it before the presenter or view state is created:
     * createPresenter passes type on, and both view-state callbacks unbox it to compare with 0.
     */
    public NestedController setType(Integer type) {
        this.type = type;
        return this;
    }

    @Override
    public void disableSwipeRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * True when an active network is connected or connecting. Otherwise it shows the offline
     * snackbar before returning false, so callers don't show it themselves.
     */
    public boolean hasActiveInternetConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            return true;
        }
        makeSnakcbar();
        return false;
    }

    public NestedController setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Shows the text in a dialog built from an inflated layout rather than a toast. Tapping the
     * confirm button or anywhere on the root view dismisses it.
     */
    @Override
    public void makeToast(String text) {
        String content;
        View root;
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        root = inflater.inflate(R.layout.exhibition_item, null);
        content = text;
        final AlertDialog alertDialogAndroid = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialog)
                .a();
        Button confirm = (AppCompatButton) root.findViewById(R.id.horizontal);
        TextView contentItem = (TextView) root.findViewById(R.id.hybrid);
        contentItem.setText(content);
        confirm.setOnClickListener((View view) -> {
            alertDialogAndroid.dismiss();
        });
        root.setOnClickListener((View view) -> {
            alertDialogAndroid.dismiss();
        });
        Tools.applyFont(Tools.FontWeight.bold, contentItem, confirm);
        alertDialogAndroid.a(root);
        alertDialogAndroid.show();
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // Called only for its side effect: the result is ignored, and only the offline snackbar
        // matters here.
        hasActiveInternetConnection();
        swipeRefreshLayout.setColorSchemeColors(Tools.getColor(getContext(), Tools.ColorRole.alternativeColor));
        // Pull-to-refresh empties the current lists in place, but only when data and both lists
        // exist. It then marks the load as not restored and fetches again.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (getPresenter().getData() != null && getPresenter().getData().getCategories() != null &&
                    getPresenter().getData().getItems() != null) {
                getPresenter().getData().getCategories().clear();
                getPresenter().getData().getItems().clear();
            }
            getPresenter().setRestored(false);
            getPresenter().fetchData();
            // Notifying after the lists were cleared keeps the RecyclerView in step with the
            // emptied data while the request runs.
            if (recyclerView != null && recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        });
    }

    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_map_plan, container, false);
        // Fills the @BindView fields from this layout; every view field stays null until this has
        // run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onDetach(@NonNull View view) {
        // snackbar stays null until the device has been found offline at least once, hence the
        // check.
        if (snackbar != null) {
            snackbar.c();
        }
        super.onDetach(view);
    }

    @Subscribe
    public void onEvent(Marker receiver) {
        Log.d("NestedController", "onEvent: ");
        // A Marker event only redraws the current rows; the data itself is left untouched.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onNewViewStateInstance() {
        // Picks one of two fixed sets of three EventMessage values by whether type is 0, then
        // starts a fetch that is not marked as restored.
        if (type == 0) {
            EventBus.a().a(new EventMessage(6));
            EventBus.a().a(new EventMessage(4));
            EventBus.a().a(new EventMessage(20));
        } else {
            EventBus.a().a(new EventMessage(5));
            EventBus.a().a(new EventMessage(4));
            EventBus.a().a(new EventMessage(13));
        }
        getPresenter().setRestored(false);
        getPresenter().fetchData();
    }

    /**
     * When the view state survived in memory, it reuses the saved list instead of fetching. It
     * marks the presenter as restored, rebuilds the view and scrolls back. It uses the same
     * EventMessage sets as a fresh state.
     */
    @Override
    public void onViewStateInstanceRestored(boolean restoredFromSavedInstanceState) {
        // After process recreation the lists are requested again instead of being restored from
        // the view state.
        if (restoredFromSavedInstanceState) {
            onNewViewStateInstance();
            return;
        }
        if (type == 0) {
            EventBus.a().a(new EventMessage(6));
            EventBus.a().a(new EventMessage(4));
            EventBus.a().a(new EventMessage(20));
        } else {
            EventBus.a().a(new EventMessage(5));
            EventBus.a().a(new EventMessage(4));
            EventBus.a().a(new EventMessage(13));
        }
        getPresenter().setRestored(true);
        // This list was stored by setupRecyclerView, which records the presenter's data each time
        // a non-empty list is shown.
        getPresenter().setData(getViewState().getNestedList());
        getPresenter().refreshView();
        // position is set only by saveRecyclerPosition, so it stays null, and no scroll happens,
        // if the position was never saved.
        if (getViewState().getPosition() != null) {
            recyclerView.i(getViewState().getPosition());
        }
    }

    @Override
    public void saveRecyclerPosition() {
        if (recyclerView != null) {
            // The cast relies on setupRecyclerView installing a LinearLayoutManager; the null
            // check covers a recyclerView that is not bound.
            getViewState().setPosition(((LinearLayoutManager) recyclerView.getLayoutManager()).S());
        }
    }

    @Override
    public void setupRecyclerView() {
        // Posted with runOnUiThread, so it can be called from any thread. Each call on a non-empty
        // list sets a new adapter and layout manager and stores the data in the view state for
        // later restore.
        getActivity().runOnUiThread(() -> {
            if (getPresenter().getItemCount() == 0) {
                showPlaceholder();
            } else if (recyclerView != null) {
                // showNext toggles between the switcher's children, so it is called only when the
                // RecyclerView is not already showing; otherwise a second call would flip back to
                // the placeholder.
                if (viewSwitcher.getCurrentView() != recyclerView) {
                    viewSwitcher.showNext();
                }
                getViewState().setNestedList(getPresenter().getData());
                recyclerView.setAdapter(new NestedAdapter(getPresenter(), getActivity()));
                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            }
        });
    }

    @Override
    public void showPlaceholder() {
        // The same guard: only switch when the RecyclerView is the current child, so repeated
        // placeholder calls don't toggle the list back in.
        if (viewSwitcher.getCurrentView() == recyclerView) {
            viewSwitcher.showNext();
        }
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public NestedPresenter createPresenter() {
        // The presenter gets the current type and an ApiService created by ApiClient, so setType
        // must already have run.
        return new NestedPresenter(type, ApiClient.create(ApiService.class));
    }

    @NonNull
    @Override
    public NestedViewState createViewState() {
        return new NestedViewState();
    }
}
