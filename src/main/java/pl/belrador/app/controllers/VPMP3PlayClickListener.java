/*
 * Forwards each click that passes ButterKnife's debouncing to the VPMP3 controller's
 * onPlayButtonClick; taps arriving before the debounce resets are dropped.
 */
package pl.belrador.app.controllers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Basic click listener that calls vpmp.onPlayButtonClick()
 */
class VPMP3PlayClickListener extends DebouncingOnClickListener {
    final ControllerVPMP3_ViewBinding binding;
    final ControllerVPMP3 vpmp;

    VPMP3PlayClickListener(ControllerVPMP3_ViewBinding binding, ControllerVPMP3 vpmp) {
        this.binding = binding;
        this.vpmp = vpmp;
    }

    @Override
    public void doClick(View view) {
        vpmp.onPlayButtonClick();
    }
}
