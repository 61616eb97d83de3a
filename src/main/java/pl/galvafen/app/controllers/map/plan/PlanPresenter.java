/*
 * Drives a tabbed map plan screen: it keeps fetched plan groups per tab, requests missing tabs,
 * and filters what is shown. selectTab is the entry point. It copies a cached tab into the shared
 * plans list and calls filterTab, or calls fetchPlans, whose PlanPageCallback caches the reply and
 * calls selectTab again with the then-current tab. fetchAllPlans fills allPlans through
 * AllPlansCallback, which calls refresh. The lists and the map come from the constructor and are
 * mutated in place, so their owner sees every change.
 */
package pl.galvafen.app.controllers.map.plan;

import com.google.gson.JsonObject;

import com.google.android.gms.maps.model.LatLng;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import app.api.ApiClient;
import app.api.ApiService;
import app.startup.App;

import pl.galvafen.app.controllers.clusters.PlaceClusterRenderer;
import pl.galvafen.app.controllers.clusters.PlaceGroup;
import pl.galvafen.app.controllers.clusters.PlaceMarker;
import pl.galvafen.app.utils.SessionManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PlanPresenter extends MvpBasePresenter<PlanView> {
    ApiService api;
    private List<PlaceClusterRenderer> stops;
    private List<LatLng> coordinates;
    /**
     * Working list for the shown tab; filterTab removes groups from it, so selectTab rebuilds it
     * from plansByTab each time.
     */
    List<PlaceGroup> plans;
    /**
     * Filled by AllPlansCallback and read back through getAllPlans.
     */
    List<Object> allPlans;
    /**
     * Tab index to fetched groups; a key is added by PlanPageCallback only on success, and a
     * present key means selectTab sends no request for that tab.
     */
    Map<Integer, List<PlaceGroup>> plansByTab;
    /**
     * Last index passed to selectTab; PlanPageCallback reselects it when its data arrives.
     */
    int selectedTab;

    public PlanPresenter(List<PlaceGroup> plans,
                         List<Object> allPlans,
                         Map<Integer, List<PlaceGroup>> plansByTab,
                         List<PlaceClusterRenderer> stops,
                         List<LatLng> coordinates,
                         ApiService api) {
        this.plans = plans;
        this.allPlans = allPlans;
        this.plansByTab = plansByTab;
        this.stops = stops;
        this.coordinates = coordinates;
        this.api = api;
    }

    public void fetchPlans(int tabIndex) {
        // Nothing is sent when no view is attached, since the uuid is read through the view's
        // context.
        ifViewAttached(view -> {
            JsonObject json = new JsonObject();
            json.a("lang", new com.google.gson.Gson().b(App.getSettings().getLanguage().getCode()));
            json.a("uuid", new com.google.gson.Gson().b(SessionManager.getInstance(view.getContext()).getAndroidId()));
            // tab 1 is loaded from the type 0 list and filtered locally
            if (tabIndex == 1) {
                json.a("type", new com.google.gson.Gson().b(0));
            } else {
                json.a("type", new com.google.gson.Gson().b(tabIndex));
            }

            // PlanPageCallback caches the reply under the original tabIndex. For example,
            // fetchPlans(1) sends type 0 but stores the result as tab 1.
            api.listPlanMaps(json).a(new PlanPageCallback(this, view, tabIndex));
        });
    }

    public void selectTab(int index) {
        selectedTab = index;
        if (index == 4) {
            // tab 4 merges tabs 0-2 and is shown once all of them are cached
            boolean waiting = false;
            // Each missing tab gets its own request. filterTab(4) runs only when a later
            // selectTab(4), triggered by PlanPageCallback after a successful reply, finds all
            // three keys present.
            if (!plansByTab.containsKey(0)) {
                waiting = true;
                fetchPlans(0);
            }
            if (!plansByTab.containsKey(1)) {
                waiting = true;
                fetchPlans(1);
            }
            if (!plansByTab.containsKey(2)) {
                waiting = true;
                fetchPlans(2);
            }
            if (!waiting) {
                filterTab(index);
            }
        } else {
            if (plansByTab.containsKey(index)) {
                // Refilling from the cache undoes the in-place filtering that an earlier filterTab
                // applied to plans.
                plans.clear();
                plans.addAll(plansByTab.get(index));
                filterTab(index);
            } else {
                // For an uncached tab the screen changes only after PlanPageCallback stores the
                // reply and reselects selectedTab; a failed request leaves the key absent.
                fetchPlans(index);
            }
        }
    }

    public void fetchAllPlans() {
        // Builds its own ApiService from ApiClient instead of using the api field.
        ApiService api = ApiClient.create(ApiService.class);

        final JsonObject json = new JsonObject();
        ifViewAttached(view -> {
            json.a("uuid", new com.google.gson.Gson().b(SessionManager.getInstance(view.getContext()).getAndroidId()));
            json.a("lang", new com.google.gson.Gson().b(App.getSettings().getLanguage().getCode()));

            api.listPlanImages(json).a(new AllPlansCallback(this, view));
        });
    }

    /**
     * Filters plans in place for the given tab and shows the first group that remains. If none
     * remains, an empty group is shown so the map still gets cleared. Any other index not listed
     * does nothing here.
     */
    public void filterTab(int index) {
        switch (index) {
            case 0:
                ifViewAttached(view -> {
                    Iterator<PlaceGroup> iterator = plans.iterator();
                    while (iterator.hasNext()) {
                        PlaceGroup item = iterator.next();
                        // Keeps only groups whose name contains "Life" or "Życie". For example,
                        // groups named Life Park, Art Walk and Życie Miasta leave Life Park and
                        // Życie Miasta.
                        if (!item.getName().contains("Life") && !item.getName().contains("Życie")) {
                            iterator.remove();
                        }
                    }

                    view.showProgress();
                    // Tab 0 is the only tab that shows the filter control; every other case passes
                    // false.
                    view.setFilterVisible(true);

                    if (plans.size() > 0) {
                        view.showPlan(plans.get(0));
                    } else {
                        PlaceGroup group = new PlaceGroup();
                        group.setItems(new ArrayList<>());
                        view.showPlan(group);
                    }
                });
                break;

            case 1:
                ifViewAttached(view -> {
                    Iterator<PlaceGroup> iterator = plans.iterator();
                    while (iterator.hasNext()) {
                        PlaceGroup item = iterator.next();
                        // Tab 1 holds the type 0 list, narrowed here to names containing "Art" or
                        // "Sztuka".
                        if (!item.getName().contains("Art") && !item.getName().contains("Sztuka")) {
                            iterator.remove();
                        }
                    }
                    view.showProgress();
                    view.setFilterVisible(false);

                    if (plans.size() > 0) {
                        view.showPlan(plans.get(0));
                    } else {
                        PlaceGroup group = new PlaceGroup();
                        group.setItems(new ArrayList<>());
                        view.showPlan(group);
                    }
                });
                break;
            case 2:
            // Tabs 2 and 3 show their list unfiltered.
            case 3:
                ifViewAttached(view -> {
                    view.showProgress();
                    view.setFilterVisible(false);

                    if (plans.size() > 0) {
                        view.showPlan(plans.get(0));
                    } else {
                        PlaceGroup group = new PlaceGroup();
                        group.setItems(new ArrayList<>());
                        view.showPlan(group);
                    }
                });
                break;
            case 4:
                ifViewAttached(view -> {
                    view.showProgress();
                    view.setFilterVisible(false);
                    PlaceGroup group = new PlaceGroup();
                    List<PlaceMarker> markers = new ArrayList<>();
                    // get returns null for a missing key, so the chained checks skip an absent or
                    // empty tab instead of failing.
                    if (plansByTab.size() > 1 &&
                            plansByTab.get(1) != null &&
                            plansByTab.get(1).size() > 0 &&
                            plansByTab.get(1).get(0) != null &&
                            plansByTab.get(1).get(0).getItems() != null) {
                        // Tabs 1 and 2 contribute only the markers of their first group.
                        markers.addAll(plansByTab.get(1).get(0).getItems());
                    }
                    if (plansByTab.size() > 2 &&
                            plansByTab.get(2) != null &&
                            plansByTab.get(2).size() > 0 &&
                            plansByTab.get(2).get(0) != null &&
                            plansByTab.get(2).get(0).getItems() != null) {
                        markers.addAll(plansByTab.get(2).get(0).getItems());
                    }
                    if (plansByTab.size() > 0 &&
                            plansByTab.get(0) != null &&
                            plansByTab.get(0).size() > 0 &&
                            plansByTab.get(0).get(0) != null &&
                            plansByTab.get(0).get(0).getItems() != null) {
                        // Tab 0 contributes every group's markers. Example: tab 1's first group
                        // has 3 markers, tab 2's has 2, and tab 0 has groups of 4 and 5, so the
                        // group named All holds 14 markers, ordered tab 1, then tab 2, then tab 0.
                        for (PlaceGroup place : plansByTab.get(0)) {
                            markers.addAll(place.getItems());
                        }
                    }
                    group.setItems(markers);
                    group.setName("All");
                    view.showPlan(group);
                });
                break;
        }
    }

    /**
     * Redraws the tabs and list after allPlans changes, without touching plans.
     */
    public void refresh() {
        ifViewAttached((view) -> {
            view.updateTabs();
            view.updateList();
        });
    }

    public List<Object> getAllPlans() {
        return allPlans;
    }
}
