/*
 * Submits a code by wrapping it and an empty JSON object in a SubmitCodeAction, which runs only if
 * a view is attached.
 */
package pl.belrador.app.controllers.card

import app.api2.ApiService
import com.google.gson.JsonObject
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

class CardPresenter constructor(internal val apiInterface: ApiService) : MvpBasePresenter<CardView2>() {

    fun sendCode(code:String){
        val params = JsonObject()
        ifViewAttached(SubmitCodeAction(this, params, code))
    }
}
