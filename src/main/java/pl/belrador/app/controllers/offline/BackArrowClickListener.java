/*
 * Passes a click on the back-arrow row to SettingsController.onTopPanelClick, which runs the
 * activity's back action; ButterKnife's debouncing base class suppresses rapid repeated clicks.
 */
package pl.belrador.app.controllers.offline;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackArrowClickListener extends DebouncingOnClickListener {

    final SettingsController_ViewBinding binding;
    final SettingsController controller;


    BackArrowClickListener(SettingsController_ViewBinding b, SettingsController c) {
        super();
        binding = b;
        controller = c;

    }

    @Override
    public void doClick(View view) {
        controller.onTopPanelClick();
    }
}
