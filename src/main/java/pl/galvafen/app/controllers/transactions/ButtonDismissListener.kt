/*
 * Closes the given dialog when the view it is attached to is clicked.
 */
package pl.galvafen.app.controllers.transactions

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class ButtonDismissListener(private val dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
