/*
 * Callback for the distributor list request. A transport failure shows an error dialog. A
 * successful response stores the distributors, builds the name list and the send handler through
 * setupForm, and places the names in the spinner.
 */
package pl.galvafen.app.controllers.nested.transaction;

import j.Call;
import j.Callback;
import j.Response;

import java.util.List;

import pl.belrador.app.R;

class DistributorCallback implements Callback<List<Distributor>> {

    final TransactionController controller;

    DistributorCallback(TransactionController controller) {
        this.controller = controller;
    }

    @Override
    public void onFailure(Call<List<Distributor>> call, Throwable t) {
        controller.makeToast(controller.getActivity().getString(R.string.abc_searchview_description_submit));
    }

    @Override
    public void onResponse(Call<List<Distributor>> call, Response<List<Distributor>> response) {
        controller.distributors = response.body();
        if (response.isSuccessful()) {

            // setupForm must run before the adapter is created, because it builds
            // distributorNames, the list the adapter displays.
            controller.setupForm();

            DistributorAdapter dataAdapter = new DistributorAdapter(controller.getActivity(), R.layout.transaction_item, controller.distributorNames);
            controller.spinner.setAdapter(dataAdapter);
        }
    }
}
