/*
 * Forwards clicks on the back panel view to the controller's onTopPanelClick, which presses back
 * on the activity.
 */
package pl.belrador.app.controllers.route.details;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackPanelClickListener extends DebouncingOnClickListener {
    final RouteDetailsController_ViewBinding binding;
    final RouteDetailsController controller;

    BackPanelClickListener(RouteDetailsController_ViewBinding binding, RouteDetailsController controller) {
        this.binding = binding;
        this.controller = controller;
    }

    /**
     * The debouncing base class filters out rapid repeated taps before this runs.
     */
    @Override
    public void doClick(View view) {
        this.controller.onTopPanelClick();
    }
}
