/*
 * Hosts the planner map screen. Attaching asks the presenter to load every stored place, and the
 * presenter then calls showMapFragment back while the view is attached. That method puts a map
 * child controller into the container on first use and hands it the presenter's place list. No
 * view state is saved or restored.
 */
package pl.belrador.app.controllers.planner.map;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import pl.belrador.app.R;
import pl.belrador.app.controllers.planner.map.model.PlannerMapViewState;

public class PlannerMapController extends MvpViewStateController<PlannerMapView, PlannerMapPresenter, PlannerMapViewState>
        implements PlannerMapView
{
    @BindView(R.id.map_container)
    protected FrameLayout mapContainer;

    private MapFragmentController mapFragment;

    @Override
    public void showMapFragment()
    {
        // The map child is built and set as the router root only once; later calls reuse it and
        // just pass the current items.
        if (mapFragment == null)
        {
            mapFragment = MapFragmentController.create();
            Router childRouter = getChildRouter(mapContainer, null);
            childRouter.setRoot(RouterTransaction.with(mapFragment));
        }

        // Which setter is used depends on whether the map reports itself ready at the moment of
        // the call.
        if (mapFragment.isMapReady())
        {
            mapFragment.setItems(getPresenter().getModel().getItems());
        }
        else
        {
            mapFragment.setItemsSilently(getPresenter().getModel().getItems());
        }
    }

    @Override
    protected void onAttach(View view)
    {
        super.onAttach(view);
        // fetchData loads synchronously and then calls showMapFragment, so the map is refilled on
        // each attach.
        getPresenter().fetchData();

    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container)
    {
        View view = inflater.inflate(R.layout.fragment_planner, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public PlannerMapPresenter createPresenter()
    {
        return new PlannerMapPresenter();
    }

    @Override
    public void onNewViewStateInstance()
    {

    }

    @Override
    public PlannerMapViewState createViewState()
    {
        return new PlannerMapViewState();
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained)
    {

    }
}
