/*
 * Retrofit callback for one plan type request: on a 200 response that passes the session check it
 * copies the categories into the presenter's working list, caches them under the requested tab and
 * re-runs selection of the current tab; errors only log and toast, and loading is hidden
 * afterwards on every path.
 */
package pl.belrador.app.controllers.map.plan;

import android.util.Log;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.List;

import pl.belrador.app.controllers.markers.PlaceCategory;
import pl.belrador.app.utils.UserSessionStore;

class PlanListCallback implements Callback<List<PlaceCategory>> {

    final PlanPresenter presenter;
    final PlanView view;
    final int tab;

    PlanListCallback(PlanPresenter presenter, PlanView view, int tab) {
        this.presenter = presenter;
        this.view = view;
        this.tab = tab;
    }

     @Override
    public void onFailure(Call<List<PlaceCategory>> call, Throwable t) {

        Log.e("Plan", "Błąd pobierania planów");
         view.makeToast("Błąd serwera");
        view.hideLoading();

    }

    @Override
    public void onResponse(Call<List<PlaceCategory>> call, Response<List<PlaceCategory>> response) {
        List<PlaceCategory> responseList = response.body();

        if(response.code() == 200 && UserSessionStore.handleHttpStatus(response.code(), view.getContext()))
        {

            if (responseList != null) {

                presenter.plans.clear();
                presenter.plans.addAll(responseList);
                // Caching under the tab rather than the sent type lets selectTab find it: tab 1 is
                // requested with type 0 but stored under key 1.
                presenter.plansByType.put(tab, responseList);
                // Uses selectedTab rather than this tab, so a response for a tab the user left, or
                // one of several tab 4 fetches, re-evaluates whatever is selected now.
                presenter.selectTab(presenter.selectedTab);

            } else {
                Log.e("Plan","error");
                view.makeToast("Błąd pobierania planów");
            }

        }
        else
        {
            Log.e("Plan", "Błąd pobierania planów");
            view.makeToast("Błąd serwera/Brak planów");

        }

        view.hideLoading();

    }
}
