/*
 * Handles the asynchronous reply to the plan-images request made in PlanPresenter.fetchAllPlans. A
 * usable reply replaces the presenter's allPlans and asks the view to redraw its tabs and list;
 * every other outcome shows a toast, and the progress indicator is hidden on all paths.
 */
package pl.galvafen.app.controllers.map.plan;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import pl.galvafen.app.utils.SessionManager;

class AllPlansCallback implements Callback<List<Object>> {
    final PlanPresenter presenter;
    final PlanView view;

    AllPlansCallback(PlanPresenter presenter, PlanView view) {
        this.presenter = presenter;
        this.view = view;
    }


    @Override
    public void onFailure(Call<List<Object>> call, Throwable t) {
        Log.e("Plan", "Błąd pobierania planów");
        view.makeToast("Błąd serwera");
        view.hideProgress();
    }

    @Override
    public void onResponse(Call<List<Object>> call, Response<List<Object>> response) {
        List<Object> data = response.a();
        // The list from response.a() is used only when the status is 200 and
        // SessionManager.handleErrorCode also returns true for it.
        if (response.b() == 200 && SessionManager.handleErrorCode(response.b(), view.getContext())) {
            if (data != null) {
                // Clear-then-addAll keeps the same list object the presenter was built with, so
                // the new entries replace the old ones instead of being appended on a repeated
                // fetch.
                presenter.allPlans.clear();
                presenter.allPlans.addAll(data);
                presenter.refresh();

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
