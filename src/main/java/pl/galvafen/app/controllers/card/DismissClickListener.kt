/*
 * On any click, calls dismiss on the dialog passed in and does nothing else.
 */
package pl.galvafen.app.controllers.card

import android.view.View

internal class DismissClickListener(private val dialog: androidx.appcompat.app.m) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
