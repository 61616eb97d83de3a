/*
 * No-op click handler used as the "OK" action of the Snackbar in StampsController.makeToast;
 * tapping it only dismisses the Snackbar.
 */
package pl.belrador.app.controllers.stamps.details;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final StampsController controller;

    EmptyClickListener(StampsController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        //there's nothing to click ;)
    }
}
