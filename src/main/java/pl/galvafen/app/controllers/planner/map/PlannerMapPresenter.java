/*
 * Copies every PlaceRealm result into a fresh PlanModel named "Planer", then asks an attached view
 * to show the map.
 */
package pl.galvafen.app.controllers.planner.map;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.realm.Realm;
import io.realm.RealmResults;

import pl.galvafen.app.controllers.markers.PlaceRealm;
import pl.galvafen.app.controllers.planner.map.model.PlanModel;

public class PlannerMapPresenter extends MvpBasePresenter<PlannerMapView> {

    private PlanModel planData;

    public void refreshView() {
        ifViewAttached(view -> {view.showMap(); });
    }

    public void fetchData() {

        RealmResults<PlaceRealm> exhibitions = Realm.l().b(PlaceRealm.class).a();
        // A new PlanModel on each fetch keeps repeated attaches from piling duplicate items into
        // one list. getPlanData returns null before the first fetch.
        planData = new PlanModel();
        planData.getItems().addAll(exhibitions.subList(0, exhibitions.size()));
        planData.setName("Planer");
        refreshView();
    }

    public PlanModel getPlanData() {
        return planData;
    }

}
