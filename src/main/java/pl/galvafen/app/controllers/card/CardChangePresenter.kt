/*
 * Starts a code change by creating an empty JSON params object and handing it, with the code, to a
 * view action. Mosby's ifViewAttached runs that action only while a view is attached, so a request
 * made with no view does nothing.
 */
package pl.galvafen.app.controllers.card

import c.d.b.JsonObject

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

import app.api.ApiService

class CardChangePresenter(val apiInterface: ApiService) : MvpBasePresenter<CardChangeView>() {

    fun requestCardChange(code: String) {
        var params = JsonObject()
        ifViewAttached(CardChangeViewAction<CardChangePresenter>(this, params, code))
    }
}
