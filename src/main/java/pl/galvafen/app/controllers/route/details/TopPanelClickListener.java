/*
 * Routes clicks on the bound top panel view to RouteDetailsController.onTopPanelClick, with
 * DebouncingOnClickListener suppressing a click that arrives right after another.
 */
package pl.galvafen.app.controllers.route.details;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopPanelClickListener extends DebouncingOnClickListener {
    final RouteDetailsController_ViewBinding binding;
    final RouteDetailsController controller;

    TopPanelClickListener(RouteDetailsController_ViewBinding binding, RouteDetailsController controller) {
        this.binding = binding;
        this.controller = controller;
    }

    @Override
    public void doClick(View view) {
        controller.onTopPanelClick();
    }
}
