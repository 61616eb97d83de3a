/*
 * Loads plan categories per tab and hands the chosen one to the view. selectTab serves a tab from
 * the plansByType cache or calls fetchPlans, whose PlanListCallback stores the result and calls
 * selectTab again with the current selectedTab; showTab then filters the working plans list and
 * calls showLoading, setLifeMode and showPlan. Tab 4 merges the cached results of tabs 0, 1 and 2,
 * and fetchObjects separately fills the objects list shown through the view's adapter.
 */
package pl.belrador.app.controllers.map.plan;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.google.android.gms.maps.model.LatLng;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import retrofit2.Call;

import app.api2.ApiClient;
import app.api2.ApiService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.markers2.Marker;
import pl.belrador.app.controllers.markers.Place;
import pl.belrador.app.controllers.markers.PlaceCategory;
import pl.belrador.app.utils.UserSessionStore;

public class PlanPresenter extends MvpBasePresenter<PlanView> {

    /**
     * Last tab passed to selectTab; callbacks read it to show whatever is selected when their data
     * arrives.
     */
    int selectedTab;
    /**
     * Working list shown to the view; showTab removes entries from it in place, so selectTab
     * refills it from the cache before showing a single tab.
     */
    List<PlaceCategory> plans;
    List<Object> objects;
    /**
     * Fetched categories keyed by tab number; a present key means that tab is not requested again.
     */
    Map<Integer, List<PlaceCategory>> plansByType;
    private List<Marker> exhibitions;
    private List<LatLng> locations;
    ApiService api;

    public PlanPresenter(List<PlaceCategory> plans, List<Object> objects, Map<Integer, List<PlaceCategory>> plansByType, List<Marker> exhibitions, List<LatLng> locations, ApiService api)
    {
        this.plans = plans;
        this.objects = objects;
        this.plansByType = plansByType;
        this.exhibitions = exhibitions;
        this.locations = locations;
        this.api = api;
    }

    /**
     * Sends lang, device uuid and type to fetchPlanMaps; does nothing when no view is attached.
     */
    public void fetchPlans(int tab) {
        ifViewAttached(view -> {

            JsonObject jsonParams = new JsonObject();

            jsonParams.add("lang", new Gson().toJsonTree(ThisApplication.getSettings().getCurrentAppLang().getValue()));
            jsonParams.add("uuid", new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext()).getAndroidId()));
            // Tab 1 is sent as type 0 while other tabs send their own number, e.g. tab 2 sends
            // type 2; the callback still caches under the tab.
            if(tab == 1) {
                jsonParams.add("type", new Gson().toJsonTree(0));
            }
            else
                jsonParams.add("type", new Gson().toJsonTree(tab));

            Call<List<PlaceCategory>> planResponseCall = api.fetchPlanMaps(jsonParams);
            planResponseCall.enqueue(new PlanListCallback(this, view, tab));

        });
    }

    public void selectTab(int tab) {

        selectedTab = tab;

        // Tab 4 needs tabs 0, 1 and 2: each missing one is fetched, and because each callback
        // calls selectTab again while tab 4 stays selected, showTab(4) runs once all three keys
        // are cached.
        if(tab==4)
        {

                boolean everythingFetched = true;

                if(!plansByType.containsKey(0)) {
                    fetchPlans(0);
                    everythingFetched = false;
                }
                if(!plansByType.containsKey(1)) {
                    fetchPlans(1);
                    everythingFetched = false;
                }
                if(!plansByType.containsKey(2)) {
                    fetchPlans(2);
                    everythingFetched = false;
                }

                if(everythingFetched)
                    showTab(4);

        }
        else if(plansByType.containsKey(tab))
        {

            // Copying the cached entries means showTab's filtering removes them only from plans,
            // leaving the cached list intact for later visits.
            plans.clear();
            plans.addAll(plansByType.get(tab));

            showTab(tab);

        }
        else
        {

            // Not cached yet: the callback caches the result and calls selectTab again.
            fetchPlans(tab);

        }

    }

    public void fetchObjects() {
        ApiService service = ApiClient.createService(ApiService.class);
        ifViewAttached(view -> {

            JsonObject jsonParams = new JsonObject();
            jsonParams.add("uuid", new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext()).getAndroidId()));
            jsonParams.add("lang", new Gson().toJsonTree(ThisApplication.getSettings().getCurrentAppLang().getValue()));

            Call<List<Object>> planResponseCall = service.fetchPlanImages(jsonParams);
            planResponseCall.enqueue(new ObjectListCallback(this, view));

        });
    }

    public void showTab(int tab) {
        switch(tab){
            // Tab 0 keeps only categories whose name contains "Life" or "Życie"; e.g. names [Life,
            // Art] leave [Life]. It is the only tab that turns life mode on.
            case 0:
                ifViewAttached(view -> {

                    for(Iterator<PlaceCategory> iterator = plans.iterator(); iterator.hasNext(); )
                    {
                        PlaceCategory pc = iterator.next();
                        if(!pc.getName().contains("Life") && !pc.getName().contains("Życie"))
                            iterator.remove();
                    }

                    view.showLoading();

                    view.setLifeMode(true);

                    // With no matching category a placeholder with an empty item list is shown, so
                    // the view still receives a plan.
                    if(plans.size() > 0)
                        view.showPlan(plans.get(0));
                    else
                    {
                        PlaceCategory pc = new PlaceCategory();
                        pc.setItems(new ArrayList<>());
                        view.showPlan(pc);
                    }

                });
                break;
            // Tab 1 keeps only names containing "Art" or "Sztuka".
            case 1:
                ifViewAttached(view -> {

                    for(Iterator<PlaceCategory> iterator = plans.iterator(); iterator.hasNext(); )
                    {
                        PlaceCategory pc = iterator.next();
                        if(!pc.getName().contains("Art") && !pc.getName().contains("Sztuka"))
                            iterator.remove();
                    }

                    view.showLoading();

                    view.setLifeMode(false);

                    if(plans.size() > 0)
                        view.showPlan(plans.get(0));
                    else
                    {
                        PlaceCategory pc = new PlaceCategory();
                        pc.setItems(new ArrayList<>());
                        view.showPlan(pc);
                    }

                });
                break;
            // Tab 2 shows nothing on its own; its data is used through tab 4.
            case 2:
                break;
            // Tab 3 shows the first cached category without filtering.
            case 3:
                ifViewAttached(view -> {

                    view.showLoading();

                    view.setLifeMode(false);

                    if(plans.size() > 0)
                        view.showPlan(plans.get(0));
                    else
                    {
                        PlaceCategory pc = new PlaceCategory();
                        pc.setItems(new ArrayList<>());
                        view.showPlan(pc);
                    }

                });
                break;
            case 4:
                ifViewAttached(view -> {

                    view.showLoading();

                    view.setLifeMode(false);

                    // Merges into one category named "All": the first category's items from tabs 1
                    // and 2, then the items of every category from tab 0.
                    PlaceCategory planCategory = new PlaceCategory();
                    List<Place> places = new ArrayList();

                    // size() counts entries rather than checking keys, so this block needs at
                    // least two cached entries and the tab 2 block at least three.
                    if(plansByType.size() > 1 && plansByType.get(1) != null && plansByType.get(1).size() > 0 && plansByType.get(1).get(0) != null && plansByType.get(1).get(0).getItems() != null)
                        places.addAll(plansByType.get(1).get(0).getItems());

                    if(plansByType.size() > 2 && plansByType.get(2) != null && plansByType.get(2).size() > 0 && plansByType.get(2).get(0) != null && plansByType.get(2).get(0).getItems() != null)
                        places.addAll(plansByType.get(2).get(0).getItems());

                    if(plansByType.size() > 0 && plansByType.get(0) != null && plansByType.get(0).size() > 0 && plansByType.get(0).get(0) != null && plansByType.get(0).get(0).getItems() != null) {

                        for (PlaceCategory placeCategory : plansByType.get(0))
                            places.addAll(placeCategory.getItems());

                    }

                    planCategory.setItems(places);
                    planCategory.setName("All");

                    view.showPlan(planCategory);

                });
                break;
        }
    }

    /**
     * Called by ObjectListCallback after objects is replaced; only touches the view's adapter.
     */
    public void refresh() {
        ifViewAttached(view -> {

            view.clearAdapter();
            view.notifyAdapterChanged();

        });
    }

    public List<Object> getObjects() {
        return objects;
    }
}
