/*
 * Handles the distributor list request. On success it stores the list on the controller, builds
 * the form's name list and attaches it to the spinner. On failure it shows a generic error dialog.
 */
package pl.belrador.app.controllers.nested.transaction;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import pl.belrador.app.R;

class DistributorsCallback implements Callback<List<Distributor>> {
    final TransactionController controller;

    DistributorsCallback(TransactionController controller) {
        this.controller = controller;
    }

    @Override
    public void onFailure(Call<List<Distributor>> call, Throwable t) {
        if (controller.getActivity() == null) {
            return;
        }
        controller.makeToast(controller.getActivity().getString(R.string.api_teapot_response));

    }

    @Override
    public void onResponse(Call<List<Distributor>> call, Response<List<Distributor>> response) {
        // Returns without touching views once the controller has no activity, because the response
        // can arrive after the controller is detached.
        if (controller.getActivity() == null) {
            return;
        }
        // The body is stored before the success check, so an unsuccessful response leaves
        // distributors null.
        controller.distributors = response.body();

        if (response.isSuccessful()) {
            // setupForm must run first because it creates distributorNames, which the adapter
            // below wraps.
            controller.setupForm();
            SpinnerAdapter adapter = new SpinnerAdapter(controller.getActivity(), R.layout.spinner_item, controller.distributorNames);
            controller.spinner.setAdapter(adapter);
        }
    }

}
