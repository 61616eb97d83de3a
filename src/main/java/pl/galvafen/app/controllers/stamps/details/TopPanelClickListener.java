/*
 * Butter Knife debouncing click listener that forwards a top-panel click to the controller's
 * onTopPanelClick. The base class drops rapid repeat clicks before doClick runs.
 */
package pl.galvafen.app.controllers.stamps.details;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopPanelClickListener extends DebouncingOnClickListener {

    final StampsController_ViewBinding binding;
    final StampsController controller;

    TopPanelClickListener(StampsController_ViewBinding binding, StampsController controller) {
        this.binding = binding;
        this.controller = controller;
    }


    @Override
    public void doClick(View view) {
        controller.onTopPanelClick();
    }
}
