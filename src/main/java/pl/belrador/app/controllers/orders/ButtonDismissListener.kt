/*
 * Click listener that dismisses its AlertDialog; OrdersController attaches it to the toast
 * dialog's button.
 */
package pl.belrador.app.controllers.orders

import androidx.appcompat.app.AlertDialog

internal class ButtonDismissListener(private val dialog: AlertDialog) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View) {
        dialog.dismiss()
    }
}
