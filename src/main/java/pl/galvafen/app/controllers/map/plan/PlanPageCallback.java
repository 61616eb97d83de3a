/*
 * Handles the reply to one per-tab plan request; tabIndex is the tab the request was made for,
 * whatever the type sent. On a 200 status accepted by SessionManager.handleErrorCode with a
 * non-null list, it refills the presenter's working plans list, caches the list under tabIndex in
 * plansByTab and reselects the presenter's current tab. Other outcomes show a toast, and the
 * progress indicator is hidden in all cases.
 */
package pl.galvafen.app.controllers.map.plan;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import pl.galvafen.app.controllers.clusters.PlaceGroup;
import pl.galvafen.app.utils.SessionManager;

class PlanPageCallback implements Callback<List<PlaceGroup>> {
    final PlanPresenter presenter;
    final PlanView view;
    /**
     * Kept per request because several fetches can be in flight at once; selectTab(4) can start
     * three, and each reply must land under its own key.
     */
    final int tabIndex;

    PlanPageCallback(PlanPresenter presenter, PlanView view, int tabIndex) {
        this.presenter = presenter;
        this.view = view;
        this.tabIndex = tabIndex;
    }


    @Override
    public void onFailure(Call<List<PlaceGroup>> call, Throwable t) {
        Log.e("Plan", "Błąd pobierania planów");
        view.makeToast("Błąd serwera");
        view.hideProgress();
    }

    @Override
    public void onResponse(Call<List<PlaceGroup>> call, Response<List<PlaceGroup>> response) {
                                    List<PlaceGroup> data = response.a();
                                    if (response.b() == 200 && SessionManager.handleErrorCode(response.b(), view.getContext())) {
                                        if (data != null) {
                                            presenter.plans.clear();
                                            presenter.plans.addAll(data);
                                            presenter.plansByTab.put(tabIndex, data);
                                            // Reselects selectedTab rather than tabIndex, because
                                            // the user may have switched tabs while the request
                                            // ran; for tab 4 this re-checks whether keys 0, 1 and
                                            // 2 are now all cached. filterTab later removes items
                                            // from plans, which holds its own elements through
                                            // addAll, so the cached list stays complete.
                                            presenter.selectTab(presenter.selectedTab);
                                        } else {
                                            Log.e("Plan", "error");
                                            view.makeToast("Błąd pobierania planów");
                                        }
                                    } else {
                                        Log.e("Plan", "Błąd pobierania planów");
                                        view.makeToast("Błąd serwera/Brak planów");
                                    }
                                    view.hideProgress();
    }
}
