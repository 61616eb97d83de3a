package pl.belrador.app.controllers.card

import android.util.Log
import c.d.b.p
import c.d.b.x
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import pl.belrador.app.utils.UserSessionStore

/**
 * Fills the caller's params with the session token and the entered code, then sends them to change
 * the auth code.
 */
class SubmitCodeAction<V>(private val presenter: CardPresenter, private val params: x, private val code:String) : MvpBasePresenter.ViewAction<CardView> {

    override fun run(view: CardView) {
        params.a("token", p().b(UserSessionStore.getInstance(view.context).getUserToken(view.context)))
        params.a("code", p().b(code))
        Log.e("\u017cop", "code:" + code)
        presenter.apiInterface.changeAuthCode(params).a(SubmitCodeCallback(this, view))
    }
}
