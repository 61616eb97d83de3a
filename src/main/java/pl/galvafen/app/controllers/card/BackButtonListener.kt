/*
 * Forwards a click to the hosting activity's back handling, and throws if the controller has no
 * activity.
 */
package pl.galvafen.app.controllers.card

import android.view.View

internal class BackButtonListener(private val controller: CardChangeController) : View.OnClickListener {

    override fun onClick(view: View) {
        controller.activity!!.onBackPressed()
    }
}
