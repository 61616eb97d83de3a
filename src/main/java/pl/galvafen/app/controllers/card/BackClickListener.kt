/*
 * Sends a click on to the hosting activity's back handling, and fails if the controller has no
 * activity.
 */
package pl.galvafen.app.controllers.card

import android.view.View

internal class BackClickListener(private val controller: CardChangeController) : View.OnClickListener {

    override fun onClick(view: View) {
        controller.activity!!.onBackPressed()
    }
}
