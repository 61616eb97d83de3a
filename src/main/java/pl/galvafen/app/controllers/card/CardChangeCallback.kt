/*
 * Turns the reply to a code-change request into toasts. Success needs status 200 and a true result
 * from SessionManager.handleErrorCode, and it also sets the MainActivity subtitle to the action's
 * code. Status 418 is explained by its error body. Anything else, including a network failure,
 * shows one generic message.
 */
package pl.galvafen.app.controllers.card

import android.util.Log

import c.d.b.Gson

import j.Call
import j.Callback
import j.Response

import pl.galvafen.app.activities.main.MainActivity
import pl.galvafen.app.controllers.nested.transaction.BasicResponse
import pl.galvafen.app.utils.SessionManager
import pl.belrador.app.R

class CardChangeCallback(val presenterAction: CardChangeViewAction<CardChangePresenter>, val view: CardChangeView) : Callback<BasicResponse> {
    override fun onFailure(call: Call<BasicResponse>, t: Throwable) {
        Log.e("Error", "failure")
        view.makeToast(view.context.getString(R.string.abc_searchview_description_submit))
    }

    override fun onResponse(call: Call<BasicResponse>, response: Response<BasicResponse?>) {
        // With status 200 but handleErrorCode false, neither branch matches and the generic toast
        // follows; the cast throws unless the context is a MainActivity.
        if(response.code() == 200 && SessionManager.handleErrorCode(response.code(), view.context)) {
            view.makeToast("Zmieniono kod użytkownika!")
            (view.context as MainActivity).setSubtitleText(presenterAction.code)
        } else if (response.code() == 418) {
            // The error body carries the reason code of the rejection
            val gson = Gson()
            val basicResponse = gson.fromJson(response.errorBody()?.string(), BasicResponse::class.java)
            val errorCode = basicResponse.error
            val errorMessage = basicResponse.statusCode
            // Error codes other than 1, 2 and 4 show no toast at all.
            when (errorCode) {
                "1" -> view.makeToast(view.context.getString((R.string.btn_send)))
                "2" -> view.makeToast(view.context.getString((R.string.btn_sign_out)))
                "4" -> view.makeToast(view.context.getString((R.string.camera_error)))
            }
        } else view.makeToast(view.context.getString(R.string.abc_searchview_description_submit))
    }
}
