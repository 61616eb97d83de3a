/*
 * Click listener that closes the given dialog, used on makeToast's dialog button.
 */
package pl.galvafen.app.controllers.orders

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class ButtonDismissListener(private val dialog : AlertDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
