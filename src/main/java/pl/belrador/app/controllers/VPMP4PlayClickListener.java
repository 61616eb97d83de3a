/*
 * Passes each click that survives ButterKnife's debouncing to the VPMP4 controller's
 * onPlayButtonClick; taps arriving before the debounce resets are dropped.
 */
package pl.belrador.app.controllers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Basic click listener. Calls vpmp.onPlayButtonClick().
 */
class VPMP4PlayClickListener extends DebouncingOnClickListener {
    final ControllerVPMP4_ViewBinding binding;
    final ControllerVPMP4 vpmp;

    VPMP4PlayClickListener(ControllerVPMP4_ViewBinding binding, ControllerVPMP4 vpmp) {
        this.binding = binding;
        this.vpmp = vpmp;
    }

    @Override
    public void doClick(View view) {
        vpmp.onPlayButtonClick();
    }
}
