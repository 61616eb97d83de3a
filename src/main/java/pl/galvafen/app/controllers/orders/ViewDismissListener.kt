/*
 * Click listener that dismisses the given dialog when its whole content view is tapped.
 */
package pl.galvafen.app.controllers.orders

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class ViewDismissListener(private val dialog : AlertDialog) : View.OnClickListener {
    override fun onClick(v: View?) { dialog.dismiss() }

}
