/*
 * Loads every stored place from the default Realm into a new model named "Planer", then asks the
 * attached view to show the map. getModel returns null until fetchData has run.
 */
package pl.belrador.app.controllers.planner.map;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.realm.Realm;
import io.realm.RealmResults;

import pl.belrador.app.controllers.map.model.PlaceEntity;
import pl.belrador.app.controllers.planner.map.model.PlannerMapData;

public class PlannerMapPresenter extends MvpBasePresenter<PlannerMapView>
{
    private PlannerMapData model;

    public void showMapIfAttached()
    {
        ifViewAttached(PlannerMapView::showMapFragment);
    }

    public void fetchData()
    {
        RealmResults locations = Realm.getDefaultInstance().where(PlaceEntity.class).findAll();

        model = new PlannerMapData();
        // subList over the full range adds every result, in query order, to the model list.
        model.getItems().addAll(locations.subList(0, locations.size()));
        model.setName("Planer");

        showMapIfAttached();


    }

    public PlannerMapData getModel()
    {
        return model;
    }

}
