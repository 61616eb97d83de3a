/*
 * Runs against the attached view and fills the presenter's params with entries under "token" (the
 * session's user token) and "code", each passed through Gson's b. It then sends params through
 * changeAuthCode. The CardChangeCallback it passes keeps this action, so the reply handler can
 * read the code back.
 */
package pl.galvafen.app.controllers.card

import android.util.Log

import c.d.b.Gson
import c.d.b.JsonObject

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

import pl.galvafen.app.utils.SessionManager

class CardChangeViewAction<V>(val presenter: CardChangePresenter, val params: JsonObject, val code: String) : MvpBasePresenter.ViewAction<CardChangeView> {
    override fun run(view: CardChangeView) {
        params.a("token", Gson().b(SessionManager.getInstance(view.context).getUserToken(view.context)))
        params.a("code", Gson().b(code))
        Log.e("Żop", "token:***")
        Log.e("Żop", "code:" + code)
        // The reply is handled asynchronously by CardChangeCallback, which reports to the same
        // view instance captured here.
        presenter.apiInterface.changeAuthCode(params).a(CardChangeCallback(this, view))
    }
}
