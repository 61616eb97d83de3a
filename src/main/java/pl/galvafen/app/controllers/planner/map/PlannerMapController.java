/*
 * Shows the planner's places on a map inside a child controller. Each attach asks the presenter to
 * fetch data, and the presenter answers by calling showMap. On first use, showMap creates the
 * MapFragmentController and sets it as the root of a child router on mapContainer. The presenter's
 * current item list then goes to the map through setExhibitions when the map is ready, or through
 * storeExhibitions when it is not.
 */
package pl.galvafen.app.controllers.planner.map;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import pl.galvafen.app.controllers.planner.map.model.PlannerMapViewState;
import pl.belrador.app.R;

public class PlannerMapController extends MvpViewStateController<PlannerMapView, PlannerMapPresenter, PlannerMapViewState>
        implements PlannerMapView {

    @BindView(R.id.menu_item_8_text)
    protected FrameLayout mapContainer;
    /**
     * Null until the first showMap, then kept so that later calls reuse the same child instead of
     * setting a new root.
     */
    private MapFragmentController mapFragment;

    @Override
    public PlannerMapPresenter createPresenter() {
        return new PlannerMapPresenter();
    }

    @Override
    public PlannerMapViewState createViewState() {
        return new PlannerMapViewState();
    }

    @Override
    public void onNewViewStateInstance() {

    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // fetchData runs on every attach and ends in showMap, so the map's items are rebuilt each
        // time the screen comes back.
        getPresenter().fetchData();
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_promotions, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {

    }

    @Override
    public void showMap() {
        if(mapFragment == null) {
            mapFragment = MapFragmentController.newInstance();
            Router childRouter = getChildRouter(mapContainer, null);
            childRouter.setRoot(RouterTransaction.with(mapFragment));
        }
        if(mapFragment.isMapReady()) {
            mapFragment.setExhibitions(getPresenter().getPlanData().getItems());
        } else {
            mapFragment.storeExhibitions(getPresenter().getPlanData().getItems());
        }
    }
}
