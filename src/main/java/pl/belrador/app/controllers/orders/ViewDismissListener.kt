/*
 * Dismisses its AlertDialog when the clicked view is tapped; used for the toast dialog's body.
 */
package pl.belrador.app.controllers.orders

import androidx.appcompat.app.AlertDialog

internal class ViewDismissListener(private val dialog: AlertDialog) : android.view.View.OnClickListener {

    override fun onClick(view: android.view.View) {
        dialog.dismiss()
    }
}
