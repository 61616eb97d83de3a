/*
 * Handles the reply to a stamp request. On HTTP 200 it shows the returned EAN and marks the
 * presenter as stamped. On 418 it reads the JSON error body and picks a message by its status
 * field. Any other code, an unreadable error body or a network failure shows one generic string
 * resource. The view's loading state is turned off after every outcome.
 */
package pl.galvafen.app.controllers.category_coupons.details;

import android.util.Log;

import com.google.gson.Gson;

import app.model.ApiResponse;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.io.IOException;

import pl.galvafen.app.controllers.category_coupons.details.model.CouponWithEan;
import pl.belrador.app.R;

class StampCallback implements Callback<CouponWithEan> {
    final CouponDetailsPresenter presenter;
    final CouponDetailsView view;

    StampCallback(CouponDetailsPresenter presenter, CouponDetailsView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onFailure(Call<CouponWithEan> call, Throwable t) {
        // Logged and shown with the generic message; loading ends here too.
        Log.e("Error", "failure while adding stamp");
        view.makeToast(view.getContext().getString(R.string.abc_searchview_description_submit));
        view.setLoading(false);
    }

    @Override
    public void onResponse(Call<CouponWithEan> call, Response<CouponWithEan> response) {
        if (response.code() == 200) {
            CouponWithEan resObj = response.body();

            view.showStamp(resObj.getEan());
            // Set only after showStamp, and from then on the presenter's isStamped returns true.
            presenter.stamped = true;
        } else {
            // A 418 reply carries an ApiResponse JSON in its error body, and the status field of
            // that JSON selects the message.
            if (response.code() == 418) {

                try {
                    String responseStr = response.errorBody().string();
                    ApiResponse apiResponse = new Gson().fromJson(responseStr, ApiResponse.class);
                    // Status values other than "2", "3" and "4" fall to default and show no
                    // message, but loading still ends below.
                    switch (apiResponse.getStatus()) {
                        case "2":
                            view.makeToast(view.getContext().getString(R.string.offline));
                            break;
                        case "3":
                            view.makeToast(view.getContext().getString(R.string.october));
                            break;
                        case "4":
                            view.makeToast(view.getContext().getString(R.string.offline_btn));
                            break;
                        default:
                            break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    view.makeToast(view.getContext().getString(R.string.abc_searchview_description_submit));
                }
            } else {
                view.makeToast(view.getContext().getString(R.string.abc_searchview_description_submit));
            }
        }
        // Loading ends on every HTTP response; onFailure ends it for network failures.
        view.setLoading(false);
    }
}
