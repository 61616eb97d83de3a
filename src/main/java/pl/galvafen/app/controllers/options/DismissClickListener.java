/*
 * Closes the dialog it is attached to when its button is pressed; the version dialog uses it for
 * its OK button.
 */
package pl.galvafen.app.controllers.options;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final OptionsController controller;

    DismissClickListener(OptionsController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
