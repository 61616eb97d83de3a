/*
 * Handles the reply to adding a stamp. It stores the body on the scanner controller, then reports
 * a bad code, the server's error status, or success. After a success it shows the collected
 * coupons when the list has entries, and otherwise leaves the screen. A network failure is only
 * logged.
 */
package pl.belrador.app.controllers;

import android.util.Log;
import android.widget.Toast;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import pl.belrador.app.controllers.stamps.details.model.coupons.CouponsResponse;

class StampAddCallback implements Callback<CouponsResponse> {
    final ScannerController controller;

    StampAddCallback(final ScannerController controller) {
        this.controller = controller;
    }

    @Override
    public void onFailure(final Call<CouponsResponse> call, final Throwable t) {
        Log.e("Error", "failure while adding stamp");
    }

    @Override
    public void onResponse(final Call<CouponsResponse> call, final Response<CouponsResponse> response) {
        // The body is stored before any check, so a null body also overwrites the previous
        // collector value.
        controller.collector = response.body();
        if (controller.collector == null || controller.collector.getResponse() == null) {
            Toast.makeText(controller.getActivity(), "Zły kod QR pieczątki", Toast.LENGTH_LONG).show();
            return;
        }
        // The error flag arrives as text. Only a case-insensitive "true" counts as an error, and
        // in that case the status text is shown as the message.
        if (Boolean.parseBoolean(controller.collector.getResponse().getError())) {
            Toast.makeText(controller.getActivity(), controller.collector.getResponse().getStatus(), Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(controller.getActivity(), "Dodane pieczątkę", Toast.LENGTH_LONG).show();
        if (controller.collector.getCouponsList() != null && controller.collector.getCouponsList().size() > 0) {
            controller.showCollectedCoupons(controller.getActivity());
            return;
        }
        controller.getActivity().onBackPressed();
    }
}
