/*
 * Retrofit callback for the request sent by StampsPresenter.loadDetails. On a response it stores
 * the body in the presenter's shared details field, marks the details as loaded and renders them;
 * a failure is only logged.
 */
package pl.belrador.app.controllers.stamps.details;

import android.content.Context;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import pl.belrador.app.controllers.stamps.details.model.StampData;

class LoadDetailsCallback implements Callback<StampData> {
    final StampsPresenter presenter;
    final Context context;

    LoadDetailsCallback(StampsPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void onFailure(Call<StampData> call, Throwable t) {
        Log.e("Error", "failure");
    }

    @Override
    public void onResponse(Call<StampData> call, Response<StampData> response) {
        // renderDetails below reads this field, so the assignment has to come before that call.
        presenter.details = response.body();
        // The flag is set on the first reply and stays true on every later reload.
        if (!presenter.detailsLoaded) {
            presenter.detailsLoaded = true;
        }
        presenter.renderDetails(context);
    }
}
