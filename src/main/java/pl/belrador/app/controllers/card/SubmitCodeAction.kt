/*
 * Runs against an attached CardView2. It adds the session token and the code to the presenter-made
 * JSON parameters and logs the submission. It then enqueues the changeAuthCode request with a
 * CardChangeCallback.
 */
package pl.belrador.app.controllers.card

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import pl.belrador.app.utils.UserSessionStore

class SubmitCodeAction(private val presenter: CardPresenter, private val params: JsonObject, val code:String) : MvpBasePresenter.ViewAction<CardView2> {

    override fun run(view: CardView2) {
        // Both the session store and the token lookup need the view's context, which exists only
        // inside run.
        params.add("token", Gson().toJsonTree(UserSessionStore.getInstance(view.getContext()).getUserToken(view.getContext())))
        params.add("code", Gson().toJsonTree(code))
        Log.e("\u017cop", "code submitted")
        presenter.apiInterface.changeAuthCode(params).enqueue(CardChangeCallback(this, view))
    }
}
