package pl.belrador.app.controllers.tags;

import app.api.model.StatusResponse;

import j.J;
import j.b_2;
import j.d_2;

/**
 * Reply to a subscription toggle; both outcomes are ignored.
 */
class TagSelectCallback implements d_2<StatusResponse> {

    final TagPresenter presenter;

    TagSelectCallback(TagPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(b_2<StatusResponse> call, Throwable t) { }

    @Override
    public void onResponse(b_2<StatusResponse> call, J<StatusResponse> response) {
    }
}
