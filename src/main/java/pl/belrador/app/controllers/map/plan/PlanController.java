/*
 * Shows plans either as a PhotoView image or as an embedded MapController, chosen in onAttach from
 * the configured plans type. In file mode the map container is hidden, the progress bar is shown
 * and the presenter fetches objects; otherwise the PhotoView is hidden. showLoading creates the
 * MapController once in a child router over map_container, and showPlan passes the plan's places
 * to it, using setItems once the map is ready and setItemsSilently before that. Because showPlan
 * dereferences mapController, showLoading must run first.
 */
package pl.belrador.app.controllers.map.plan;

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

import app.api2.ApiClient;
import app.api2.ApiService;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

import pl.belrador.app.R;
import pl.belrador.app.activities.events.IntValue;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.markers.PlaceCategory;
import pl.belrador.app.controllers.markers.PlanViewState;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.utils.UiStyles;

public class PlanController extends MvpViewStateController<PlanView, PlanPresenter, PlanViewState>
        implements PlanView {

    @BindView(R.id.map)
    protected PhotoView map;
    @BindView(R.id.map_container)
    protected FrameLayout mapContainer;
    @BindView(R.id.map_progress)
    protected ProgressBar progressBar;
    @BindView(R.id.no_plans)
    protected TextView noPlansTV;
    /**
     * Created lazily by showLoading and kept for the life of this controller.
     */
    private MapController mapController;
    private PlanAdapter spinnerAdapter;

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_plan, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onNewViewStateInstance() {
        // Each new or restored view state posts the same three IntValue events on the default
        // EventBus.
        EventBus.getDefault().post(new IntValue(6));
        EventBus.getDefault().post(new IntValue(3));
        EventBus.getDefault().post(new IntValue(18));
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
        // A restored state reselects tab 3 before posting the events, as onAttach also does.
        getPresenter().selectTab(3);
        EventBus.getDefault().post(new IntValue(6));
        EventBus.getDefault().post(new IntValue(3));
        EventBus.getDefault().post(new IntValue(18));
    }

    @Override
    public void clearAdapter() {
        // Builds a fresh PlanAdapter over the presenter's current objects, using the platform
        // dropdown item layout.
        spinnerAdapter = new PlanAdapter(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, getPresenter().getObjects());
    }

    @Override
    public void showLoading() {
        // The null check keeps a single MapController, so the child router's root is set only on
        // the first call.
        if (mapController == null) {
            mapController = MapController.create();
            Router router = getChildRouter(mapContainer, null);
            router.setRoot(RouterTransaction.with(mapController));
        }
    }

    @Override
    public void showPlan(PlaceCategory plan) {
        // Before the map is ready clusterManager does not exist yet, so the items are only stored
        // and the map callback draws them.
        if (mapController.isMapReady()) {
            mapController.setItems(plan.getItems());
        } else {
            mapController.setItemsSilently(plan.getItems());
        }
    }

    @Override
    public void hideLoading() {
        // Only the progress bar is hidden; the other views keep the visibility set in onAttach.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void setLifeMode(boolean liveMode) {

    }

    @Override
    public void notifyAdapterChanged() {

    }

    @Override
    public PlanPresenter createPresenter() {
        // Starts the presenter with empty collections and an authenticated ApiService.
        return new PlanPresenter(new ArrayList<>(), new ArrayList<>(), new HashMap<>(), new ArrayList<>(), new ArrayList<>(), ApiClient.createAuthService(ApiService.class));
    }

    @Override
    public PlanViewState createViewState() {
        return new PlanViewState();
    }

    @Override
    public Context getContext(){
        return getActivity();
    }

    @Override
    public void makeToast(String message){
        // Shows the message in a dialog built from dialog_toast; tapping the button or anywhere on
        // the content view dismisses it.
        final View exitView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_toast, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme).create();
        Button noBtn = (AppCompatButton) exitView.findViewById(R.id.exit_no);
        TextView text = (TextView) exitView.findViewById(R.id.exit_text);
        text.setText(message);

        noBtn.setOnClickListener(v -> {
            alertDialog.dismiss();
        });

        exitView.setOnClickListener(v -> {
            alertDialog.dismiss();
        });

        UiStyles.applyFont(UiStyles.FontWeight.bold,text,noBtn);
        alertDialog.setView(exitView);
        alertDialog.show();
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        AppConfig config = ThisApplication.getSettings().getAppInfo();

        int[] thumbColors = new int[] {
                config.getColorAlternativeValue(),
                config.getColorAlternativeValue()
        };

        int[][] states = new int[][] {
                new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},  // checked
        };

        getPresenter().selectTab(3);


        // The configured plans type is compared with the modul_planow_plik string, and a match
        // selects the file view.
        if (config.getPlansType().equals(getApplicationContext().getString(R.string.modul_planow_plik))){
            mapContainer.setVisibility(View.GONE);


            progressBar.setVisibility(View.VISIBLE);


            // Loading starts only in file mode; in map mode nothing is fetched here.
            getPresenter().fetchObjects();
        }
        else {
            map.setVisibility(View.GONE);
        }
    }

}
