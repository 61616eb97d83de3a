/*
 * Sends a click on the bound view to the controller's onTopPanelClick, through ButterKnife's
 * debouncing listener, so quick repeated taps count once.
 */
package pl.galvafen.app.controllers.offline;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final SettingsController controller;
  final SettingsController_ViewBinding binding;
  BackClickListener(SettingsController_ViewBinding binding, SettingsController controller) {
    this.binding = binding;
    this.controller = controller;
  }


  @Override
  public void doClick(View view) {
controller.onTopPanelClick();
  }

}
