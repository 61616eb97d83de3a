/*
 * Handles the reply to a user code change sent from the scanner. A 200 reply that also passes
 * SessionManager.handleErrorCode shows userCode as the main activity's subtitle and goes back. A
 * 418 reply restarts the camera and builds a BasicResponse from response.c().string() to pick a
 * message by its status. Any other reply, or a failed call, shows one generic error string.
 */
package pl.galvafen.app.controllers;

import android.widget.Toast;

import java.io.IOException;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.nested.transaction.BasicResponse;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;

class UserCodeChangeCallback implements Callback<BasicResponse> {
	final ScannerController scanner;
	/**
	 * The new code, shown as the subtitle once the change succeeds.
	 */
	final String userCode;

	UserCodeChangeCallback(ScannerController scannerController, String code) {
		this.scanner = scannerController;
		this.userCode = code;
	}

	@Override
	public void onFailure(Call<BasicResponse> call, Throwable throwable) {
		Toast.makeText(scanner.getActivity(), scanner.getActivity().getString(R.string.abc_searchview_description_submit), Toast.LENGTH_LONG).show();
	}

	@Override
	public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
		// Both checks must pass; a 200 for which handleErrorCode returns false goes to the final
		// else, not to the 418 branch.
		if (response.code() == 200 && SessionManager.handleErrorCode(response.code(), scanner.getApplicationContext())) {
			Toast.makeText(scanner.getActivity(), "Zmieniono kod użytkownika!", Toast.LENGTH_LONG).show();
			((MainActivity) scanner.getActivity()).setSubtitleText(userCode);
			scanner.getActivity().onBackPressed();
		} else if (response.code() == 418) {
			// The camera restarts before parsing, so scanning resumes even if the reply text
			// cannot be read.
			scanner.startCamera();
			BasicResponse result;
			try {
				result = new c.d.b.p().a(response.c().string(), BasicResponse.class);
			} catch (IOException e) {
				Toast.makeText(scanner.getActivity(), scanner.getActivity().getString(R.string.abc_searchview_description_submit), Toast.LENGTH_LONG).show();
				return;
			}
			// Only statuses 1, 2 and 4 show a toast; status 3, for example, leaves the restarted
			// camera with no message.
			switch (result.getStatus()) {
				case 1:
					Toast.makeText(scanner.getActivity(), scanner.getActivity().getString(R.string.btn_send), Toast.LENGTH_LONG).show();
					break;
				case 2:
					Toast.makeText(scanner.getActivity(), scanner.getActivity().getString(R.string.btn_sign_out), Toast.LENGTH_LONG).show();
					break;
				case 4:
					Toast.makeText(scanner.getActivity(), scanner.getActivity().getString(R.string.camera_error), Toast.LENGTH_LONG).show();
					break;
			}
		} else {
			Toast.makeText(scanner.getActivity(), scanner.getActivity().getString(R.string.abc_searchview_description_submit), Toast.LENGTH_LONG).show();
		}
	}
}
