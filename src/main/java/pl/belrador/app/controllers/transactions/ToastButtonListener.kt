/*
 * Closes the given dialog on click; the controller attaches it to the toast dialog's exit button.
 */
package pl.belrador.app.controllers.transactions

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class ToastButtonListener(val dialog : AlertDialog) : View.OnClickListener
{
    override fun onClick(view : View?)
    {
        dialog.dismiss()
    }
}
