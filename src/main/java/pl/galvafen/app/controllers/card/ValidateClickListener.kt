/*
 * Checks the code input before confirmation. Empty or null text sets a field error. Any other text
 * clears that error and opens the confirm dialog with a string resource as its message.
 */
package pl.galvafen.app.controllers.card

import android.util.Log
import android.view.View

import pl.belrador.app.R

internal class ValidateClickListener(private val controller: CardChangeController) : View.OnClickListener {

    override fun onClick(view: View) {
        Log.e("Żop", "1")
        // Text made only of spaces counts as filled, since only the exact empty string is
        // rejected.
        if (controller.codeInput().text == null || controller.codeInput().text.toString() == "")
            controller.codeInputLayout().error = "Uzupełnij pole!"
        else {
            controller.codeInputLayout().error = null
            controller.showConfirmDialog(controller.context.getString(R.string.camera_error_dependencies));
        }
    }

}
