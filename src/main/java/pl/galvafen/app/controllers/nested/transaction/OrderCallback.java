/*
 * Handles the reply to an order request by status code. Code 200 shows the order code from the
 * body and clears the amount field. Code 418 parses the error body into a BasicResponse and shows
 * a message chosen by its status. Other codes, and a 418 whose body cannot be read, fall through
 * to the generic error dialog. A transport failure is only logged.
 */
package pl.galvafen.app.controllers.nested.transaction;

import android.util.Log;

import c.d.b.Gson;

import j.Call;
import j.Callback;
import j.Response;

import java.io.IOException;

import pl.belrador.app.R;

class OrderCallback implements Callback<OrderResponse> {

    final TransactionController controller;

    OrderCallback(TransactionController controller) {
        this.controller = controller;
    }

    @Override
    public void onFailure(Call<OrderResponse> call, Throwable t) {
        Log.e("Error", "failure while adding transaction");
    }

    @Override
    public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
        if (response.code() == 200) {
            // The body is read only on code 200. The emptied amount field leaves the form ready
            // for the next order.
            OrderResponse res = response.body();
            controller.makeToast("Numer twojego zamówienia: " + res.getCode());
            controller.inputAmount.setText("");
            return;
        } else if (response.code() == 418) {
            // the error body carries a status code telling why the order was refused
            try {
                BasicResponse msg = new Gson().fromJson(response.errorBody().string(), BasicResponse.class);
                // A status other than 4, 3 or 2 shows no message, yet still returns without the
                // generic one. For example, status 3 shows the october string.
                switch (msg.getStatus()) {
                    case 4:
                        controller.makeToast(controller.getActivity().getString(R.string.offline_btn));
                        break;
                    case 3:
                        controller.makeToast(controller.getActivity().getString(R.string.october));
                        break;
                    case 2:
                        controller.makeToast(controller.getActivity().getString(R.string.offline));
                        break;
                }
                return;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        controller.makeToast(controller.getActivity().getString(R.string.abc_searchview_description_submit));
    }
}
