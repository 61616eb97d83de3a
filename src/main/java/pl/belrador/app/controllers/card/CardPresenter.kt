package pl.belrador.app.controllers.card

import app.api2.ApiService
import c.d.b.x
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

class CardPresenter constructor(internal val apiInterface: ApiService) : MvpBasePresenter<CardView>() {

    /**
     * The view action only runs while a view is attached, so a code sent with no view is dropped.
     */
    fun sendCode(code:String){
        val params = x()
        ifViewAttached(SubmitCodeAction(this, params, code))
    }
}
