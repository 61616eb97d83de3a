/*
 * Click listener that keeps a controller reference but does nothing when a view is clicked.
 */
package pl.galvafen.app.controllers.stamps.details;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

    final StampsController controller;

    EmptyClickListener(StampsController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {

    }
}
