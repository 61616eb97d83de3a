/*
 * Debounced click listener that sends a click to ControllerVPMP3.onPlayButtonClick; the view
 * binding passed in is only stored.
 */
package pl.galvafen.app.controllers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Vpmp3PlayButtonClickListener extends DebouncingOnClickListener {
	final ControllerVPMP3_ViewBinding binding;
    final ControllerVPMP3 controller;
    Vpmp3PlayButtonClickListener(ControllerVPMP3_ViewBinding viewBinding, ControllerVPMP3 controllerVPMP3) {
        binding = viewBinding;
        this.controller = controllerVPMP3;
    }

    @Override
    public void doClick(View view) {
        controller.onPlayButtonClick();
    }
}
