/*
 * Closes the given dialog on click; the controller attaches it to the whole toast dialog layout.
 */
package pl.belrador.app.controllers.transactions

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class ToastDismissListener(val dialog : AlertDialog) : View.OnClickListener
{
    override fun onClick(view : View?)
    {
        dialog.dismiss()
    }
}
