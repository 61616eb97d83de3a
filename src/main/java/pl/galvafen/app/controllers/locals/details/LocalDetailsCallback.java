/*
 * Handles the asynchronous result of the local-details request. On the successful branch it stores
 * the body in the presenter and redraws through restoreState. Otherwise it parses the error body
 * into an ApiResponse and shows a message chosen by its status. Transport failures and unreadable
 * error bodies both show the same generic message.
 */
package pl.galvafen.app.controllers.locals.details;

import android.util.Log;

import c.d.b.p;

import app.model.ApiResponse;

import j.J;
import j.b_2;
import j.d_2;

import java.io.IOException;

import pl.galvafen.app.controllers.places.PlaceDetails;
import pl.belrador.app.R;

class LocalDetailsCallback implements d_2<PlaceDetails> {

    final LocalDetailsPresenter presenter;
    final LocalDetailsView view;

    LocalDetailsCallback(LocalDetailsPresenter presenter, LocalDetailsView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onFailure(b_2<PlaceDetails> call, Throwable t) {
        Log.e("Error", "failure");
        view.makeToast(view.getContext().getString(R.string.abc_searchview_description_submit));
    }

    @Override
    public void onResponse(b_2<PlaceDetails> call, J<PlaceDetails> response) {
        // When d() is true, the body from a() becomes the presenter's item. restoreState then
        // pushes every field to the view.
        if (response.d()) {
            presenter.item = response.a();
            presenter.restoreState();
        } else {
            try {
                // The error body is read as a string and mapped to ApiResponse. Statuses "1" and
                // "2" each have their own message, and any other status shows nothing.
                String status = new p().a(response.c().string(), ApiResponse.class).getStatus();
                switch (status) {
                    case "1":
                        view.makeToast(view.getContext().getString(R.string.abc_searchview_description_query));
                        break;
                    case "2":
                        view.makeToast(view.getContext().getString(R.string.abc_searchview_description_search));
                        break;
                }
            } catch (IOException e) {
                // Reading the error body can fail. The user then gets the same message as
                // onFailure.
                e.printStackTrace();
                view.makeToast(view.getContext().getString(R.string.abc_searchview_description_submit));
            }
        }
    }
}
