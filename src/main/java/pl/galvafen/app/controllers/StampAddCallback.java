/*
 * Handles the server reply to a stamp submission. It stores the body in the scanner's
 * collectedStamps, then shows either an error toast, or a success toast followed by the collected
 * coupons or a back navigation.
 */
package pl.galvafen.app.controllers;

import android.util.Log;
import android.widget.Toast;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import pl.galvafen.app.controllers.stamps.details.stamp.coupon.CouponsResponse;

class StampAddCallback implements Callback<CouponsResponse> {
	final ScannerController scanner;

	StampAddCallback(ScannerController scannerController) {
		this.scanner = scannerController;
	}

	@Override
	public void onFailure(Call<CouponsResponse> call, Throwable throwable) {
		// A failed call is only logged; no toast appears and the scanner is left unchanged.
		Log.e("Error", "failure while adding stamp");
	}

	@Override
	public void onResponse(Call<CouponsResponse> call, Response<CouponsResponse> response) {
		scanner.collectedStamps = response.body();
		// A missing body or missing inner response falls through to the final bad-code toast.
		if (scanner.collectedStamps != null && scanner.collectedStamps.getResponse() != null) {
			// The error flag is text: Boolean.parseBoolean is true only for "true" in any case, so
			// null or any other value counts as success.
			if (Boolean.parseBoolean(scanner.collectedStamps.getResponse().getError())) {
				Toast.makeText(scanner.getActivity(), scanner.collectedStamps.getResponse().getStatusCode(), Toast.LENGTH_LONG).show();
			} else
			{
				Toast.makeText(scanner.getActivity(), "Dodane pieczątkę", Toast.LENGTH_LONG).show();
				if (scanner.collectedStamps.getCoupons() != null && scanner.collectedStamps.getCoupons().size() > 0) {
					scanner.showCollectedCoupons(scanner.getActivity());
				} else
					scanner.getActivity().onBackPressed();
			}} else
				Toast.makeText(scanner.getActivity(), "Zły kod QR pieczątki", Toast.LENGTH_LONG).show();
			
	}
}
