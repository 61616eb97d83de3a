/*
 * Back-arrow click handler created by StampsController_ViewBinding. DebouncingOnClickListener
 * drops rapid repeat clicks, and each click it accepts calls StampsController.onTopPanelClick,
 * which triggers back navigation.
 */
package pl.belrador.app.controllers.stamps.details;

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
