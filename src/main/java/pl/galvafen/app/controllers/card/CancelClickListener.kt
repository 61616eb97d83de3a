/*
 * On any click, calls dismiss on the dialog that was given at construction.
 */
package pl.galvafen.app.controllers.card

import android.view.View

internal class CancelClickListener(private val dialog: androidx.appcompat.app.m) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }

}
