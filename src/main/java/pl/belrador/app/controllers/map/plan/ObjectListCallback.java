/*
 * Retrofit callback for the plan object list: a 200 response that also passes the session status
 * check replaces the presenter's objects and triggers presenter.refresh(), while failures and
 * other codes only log and toast; loading is hidden on every path.
 */
package pl.belrador.app.controllers.map.plan;

import android.util.Log;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.List;

import pl.belrador.app.utils.UserSessionStore;

class ObjectListCallback implements Callback<List<Object>> {

    final PlanPresenter presenter;
    final PlanView view;

    ObjectListCallback(PlanPresenter presenter, PlanView view) {
        this.presenter = presenter;
        this.view = view;
    }

     @Override
    public void onFailure(Call<List<Object>> call, Throwable t) {

        Log.e("Plan", "Błąd pobierania planów");
        view.makeToast("Błąd serwera");
        view.hideLoading();

    }

    @Override
    public void onResponse(Call<List<Object>> call, Response<List<Object>> response) {
        List<Object> responseList = response.body();

        // handleHttpStatus is only reached for code 200 because of the short-circuit &&.
        if(response.code() == 200 && UserSessionStore.handleHttpStatus(response.code(), view.getContext()))
        {

            if (responseList != null) {

                // Cleared and refilled in place so the list instance shared with the presenter
                // stays the same.
                presenter.objects.clear();
                presenter.objects.addAll(responseList);
                presenter.refresh();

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
