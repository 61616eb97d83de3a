/*
 * Plan screen that hosts a MapController in a child router. onAttach selects tab 3 and compares
 * the configured plans type with a string resource. On a match it hides the map container, shows
 * the progress bar and asks the presenter to fetch all plans; otherwise it hides the PhotoView.
 * When the presenter calls showProgress, the MapController is created once and set as the child
 * router's root. showPlan then hands each plan's items to it, choosing setItems or
 * setItemsSilently by whether the map is ready yet. Both the new and the restored view-state paths
 * post the same three EventMessages on the default EventBus.
 */
package pl.galvafen.app.controllers.map.plan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.github.chrisbanes.photoview.PhotoView;
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

import app.api.ApiClient;
import app.api.ApiService;
import app.common.events.EventMessage;
import app.startup.App;
import pl.galvafen.app.controllers.clusters.MarkerViewState;
import pl.galvafen.app.controllers.clusters.PlaceGroup;
import pl.galvafen.app.start_section.config.AppConfig;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class PlanController extends MvpViewStateController<PlanView, PlanPresenter, MarkerViewState> implements PlanView {

    @BindView(R.id.menu_item_8_linear_selector)
    protected PhotoView map;

    @BindView(R.id.menu_item_8_text)
    protected FrameLayout mapContainer;

    @BindView(R.id.menu_item_9)
    protected ProgressBar progressBar;

    /**
     * Relies on showProgress having created mapController. Before the map callback runs, the items
     * are only stored and are shown once the map is ready.
     */
    @Override
    public void showPlan(PlaceGroup plan) {
        if (mapController.isMapReady()) {
            mapController.setItems(plan.getItems());
        } else {
            mapController.setItemsSilently(plan.getItems());
        }
    }

    private PlanSpinnerAdapter spinnerAdapter;
    private MapController mapController;

    @BindView(R.id.percent)
    protected TextView noPlansTV;

    @Override
    public void updateList() {

    }

    /**
     * Creates the MapController only on the first call, so repeated calls keep one map;
     * newInstance means it adds no action-bar margin. The progress bar is not touched here.
     */
    @Override
    public void showProgress() {
        if (mapController == null) {
            mapController = MapController.newInstance();
            Router router = getChildRouter(mapContainer, null);
            router.setRoot(RouterTransaction.with(mapController));
        }
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void setFilterVisible(boolean visible) {
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View layout = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, layout);
        return layout;
    }

    /**
     * Shows the text in a custom dialog; tapping either the OK button or anywhere on the custom
     * view dismisses it.
     */
    @Override
    public void makeToast(String text) {
        View customView = LayoutInflater.from(getActivity()).
                inflate(R.layout.exhibition_item, null);

        AlertDialog dialog = new AlertDialog.Builder
                (getActivity(), R.style.MyAlertDialog).a();
        Button okButton = (AppCompatButton) customView.findViewById(R.id.horizontal);

        TextView okTextView = (TextView) customView.findViewById(R.id.hybrid);

        okTextView.setText(text);
        okButton.setOnClickListener(view -> {
            dialog.dismiss();
        });

        customView.setOnClickListener(view -> {
            dialog.dismiss();
        });

        Tools.applyFont(Tools.FontWeight.bold, okTextView, okButton);

        // The custom view is handed to dialog.a before show.
        dialog.a(customView);
        dialog.show();
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        AppConfig appConfig = App.getSettings().getAppConfig();

        int[] colors = new int[]{
                appConfig.getColorAlternativeArgb(),
                appConfig.getColorAlternativeArgb()};

        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
                new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}};

        // Done on every attach; onViewStateInstanceRestored repeats the call after a restore.
        getPresenter().selectTab(3);

        // The plans type is compared by equals against the resource string, so only an exact match
        // takes the fetch path.
        if (appConfig.getPlansType().equals(getApplicationContext().getString(R.string.menu_user_recommend_btn))) {
            mapContainer.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            getPresenter().fetchAllPlans();
        } else {
            map.setVisibility(View.GONE);
        }
    }

    /**
     * The presenter starts with five empty collections and an authenticated ApiService created by
     * ApiClient.
     */
    @Override
    public PlanPresenter createPresenter() {
        return new PlanPresenter(new ArrayList<>(), new ArrayList<>(), new HashMap<>(), new ArrayList<>(),
                new ArrayList<>(), ApiClient.createAuth(ApiService.class));
    }

    @Override
    public MarkerViewState createViewState() {
        return new MarkerViewState();
    }

    /**
     * Posts three EventMessages in the fixed order 6, 4, 21; the restored path posts the same
     * sequence.
     */
    @Override
    public void onNewViewStateInstance() {
        EventBus.a().a(new EventMessage(6));
        EventBus.a().a(new EventMessage(4));
        EventBus.a().a(new EventMessage(21));
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
        getPresenter().selectTab(3);

        EventBus.a().a(new EventMessage(6));
        EventBus.a().a(new EventMessage(4));
        EventBus.a().a(new EventMessage(21));
    }

    /**
     * Rebuilds the spinner adapter from the presenter's current plans on every call; here it is
     * only stored in spinnerAdapter.
     */
    @Override
    public void updateTabs() {
        spinnerAdapter = new PlanSpinnerAdapter(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, getPresenter().getAllPlans());
    }
}
