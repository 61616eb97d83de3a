/*
 * Handles the server reply to a card code change and reports it through the CardView2 toasts. A
 * 200 response that UserSessionStore.handleHttpStatus accepts shows a success toast and writes the
 * presenter's code into the MainActivity discount text. A 418 response carries a JSON error body
 * whose error code picks a message. Any other outcome, including a network failure, shows the
 * generic api_teapot_response message.
 */
package pl.belrador.app.controllers.card

import android.util.Log

import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import pl.belrador.app.R
import pl.belrador.app.activities.main.MainActivity
import pl.belrador.app.controllers.nested.transaction.BasicResponse
import pl.belrador.app.utils.UserSessionStore

class CardChangeCallback(val presenter: SubmitCodeAction, val view: CardView2) : Callback<BasicResponse> {

    override fun onFailure(call: Call<BasicResponse>, t: Throwable) {
        Log.e("Error", "failure")
        view.makeToast(view.getContext().getString(R.string.api_teapot_response))
    }

    override fun onResponse(call: Call<BasicResponse>, response: Response<BasicResponse>) {
        // A 200 that handleHttpStatus rejects is not 418, so it falls through to the generic
        // message in the last branch.
        if (response.code() == 200 && UserSessionStore.handleHttpStatus(response.code(), view.getContext())) {
            view.makeToast("Zmieniono kod użytkownika!")
            (view.getContext() as MainActivity).setDiscountText(presenter.code)
        } else if (response.code() == 418) {
            // The 418 payload arrives in errorBody rather than body, so Gson parses that raw JSON
            // into BasicResponse.
            val basicResponse: BasicResponse = Gson().fromJson(response.errorBody()?.string(), BasicResponse::class.java)
            // Only error codes "1", "2" and "4" show a message; any other value shows no toast.
            when (basicResponse.error) {
                "1" -> view.makeToast(view.getContext().getString(R.string.card_change_error_2))
                "2" -> view.makeToast(view.getContext().getString(R.string.card_change_error_3))
                "4" -> view.makeToast(view.getContext().getString(R.string.card_change_error_4))
            }
            when (basicResponse.status) {
            }
        } else {
            view.makeToast(view.getContext().getString(R.string.api_teapot_response))
        }
    }
}
