/*
 * Debounced click listener that sends a click to ControllerVPMP4.onPlayButtonClick; the view
 * binding passed in is only stored.
 */
package pl.galvafen.app.controllers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Vpmp4PlayButtonClickListener extends DebouncingOnClickListener {
	final ControllerVPMP4_ViewBinding binding;
    final ControllerVPMP4 controller;

    Vpmp4PlayButtonClickListener(ControllerVPMP4_ViewBinding viewBinding, ControllerVPMP4 controllerVPMP4) {
        binding = viewBinding;
        this.controller = controllerVPMP4;
    }

    @Override
    public void doClick(View view) {
        controller.onPlayButtonClick();
    }
}
