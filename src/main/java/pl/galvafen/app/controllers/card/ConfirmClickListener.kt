/*
 * Dismisses the dialog, then sends the code input's text as read at click time to the presenter's
 * requestCardChange.
 */
package pl.galvafen.app.controllers.card

import android.view.View

internal class ConfirmClickListener(private val controller: CardChangeController, private val dialog: androidx.appcompat.app.m) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss();
        controller.presenter.requestCardChange(controller.codeInput().text.toString())
    }
}
