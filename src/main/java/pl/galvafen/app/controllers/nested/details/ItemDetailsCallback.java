/*
 * Handles the reply to ItemPresenter.fetchData. When d() is true, response.a() becomes the
 * presenter's item and restoreState redraws the screen. Any other reply shows a toast chosen by
 * how parsing the error body went. A transport failure falls back to the stored offline copy
 * through loadOfflineItem.
 */
package pl.galvafen.app.controllers.nested.details;

import android.util.Log;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

import app.model.ApiResponse;
import pl.galvafen.app.controllers.nested.details.model.DetailsItem;
import pl.belrador.app.R;

class ItemDetailsCallback implements Callback<DetailsItem> {
    final ItemPresenter presenter;
    final ItemView view;

    ItemDetailsCallback(ItemPresenter presenter, ItemView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onFailure(Call<DetailsItem> call, Throwable t) {
        Log.e("Error", "failure");
        // Only transport failures reach the offline fallback; a server error reply shows a toast
        // instead.
        presenter.loadOfflineItem();
    }

    @Override
    public void onResponse(Call<DetailsItem> call, Response<DetailsItem> response) {
        if (response.d()) {
            presenter.item = response.a();
            presenter.restoreState();
        } else {
            String error;
            try {
                Gson Gson = new Gson();
                // The text from c().string() is parsed as ApiResponse, and a null result gives an
                // empty status. An IOException while reading shows the submit message; a
                // RuntimeException from parsing or a null status shows the query message.
                ApiResponse obj = Gson.a(response.c().string(), ApiResponse.class);
                error = obj != null ? obj.getStatus() : "";
                // Both branches show the same message, so status "1" and any other status look the
                // same to the user.
                switch (error) {
                    case "1":
                        view.makeToast(view.getContext().getString(R.string.abc_searchview_description_query));
                        break;
                    default:
                        view.makeToast(view.getContext().getString(R.string.abc_searchview_description_query));
                        break;
                }

            } catch (IOException e) {
                e.printStackTrace();
                view.makeToast(view.getContext().getString(R.string.abc_searchview_description_submit));
            } catch (RuntimeException e) {
                e.printStackTrace();
                view.makeToast(view.getContext().getString(R.string.abc_searchview_description_query));
            }
        }

    }
}
