/*
 * Reports the result of an order request through the transaction controller's dialog. A 200 shows
 * the returned order code and clears the amount field. A 418 is read from its error body as a
 * status code that picks one of three coupon messages. Any other code shows a generic error.
 * Network failures are only logged.
 */
package pl.belrador.app.controllers.nested.transaction;

import android.util.Log;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

import pl.belrador.app.R;

class OrderCallback implements Callback<OrderResponse> {
    final TransactionController controller;

    OrderCallback(TransactionController controller) {
        this.controller = controller;
    }

    @Override
    public void onFailure(Call<OrderResponse> call, Throwable t) {
        // No dialog is shown here, and there is no activity check, so a failed call leaves the
        // screen unchanged.
        Log.e("Error", "failure while adding transaction");
    }

    @Override
    public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
        if (controller.getActivity() == null) {
            return;
        }
        // Only exactly 200 counts as success; other 2xx codes fall to the generic message at the
        // end.
        if (response.code() == 200) {
            OrderResponse orderResponse = response.body();
            controller.makeToast("Numer twojego zamówienia: " + orderResponse.getCode());
            controller.inputAmount.setText("");


        } else if (response.code() == 418) {
            // The error body carries a status code describing why the order was rejected.
            try {
                Gson gson = new Gson();
                // string() reads the error stream and may throw IOException. A malformed body, or
                // an empty one that yields a null object, makes the parsing below throw a
                // RuntimeException. Both are caught and end in the generic message.
                String jsonErr = response.errorBody().string();
                BasicResponse basicResponse = gson.fromJson(jsonErr, BasicResponse.class);
                int statusCode = basicResponse.getStatusCode();

                // Status codes other than 2, 3 and 4 match no case, so no dialog is shown for
                // them.
                switch (statusCode) {
                    case 2:
                        controller.makeToast(controller.getActivity().getString(R.string.order_coupon_out_of_state));
                        break;
                    case 3:
                        controller.makeToast(controller.getActivity().getString(R.string.order_coupon_lack));
                        break;
                    case 4:
                        controller.makeToast(controller.getActivity().getString(R.string.order_coupon_points));
                        break;
                }
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                controller.makeToast(controller.getActivity().getString(R.string.api_teapot_response));
            }
        } else {
            controller.makeToast(controller.getActivity().getString(R.string.api_teapot_response));
        }
    }
}
