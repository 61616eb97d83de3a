/*
 * Bottom sheet callback that, whenever the sheet's state becomes STATE_DRAGGING, passes
 * STATE_COLLAPSED to the behavior's c method; slide offsets are ignored.
 */
package pl.galvafen.app.controllers;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class BottomSheetCollapseCallback extends BottomSheetBehavior.BottomSheetCallback {
	final ControllerMap mapController;
	final BottomSheetBehavior behavior;

	BottomSheetCollapseCallback(ControllerMap controllerMap, BottomSheetBehavior behavior) {
		this.mapController = controllerMap;
		this.behavior = behavior;
	}

	@Override
	public void onStateChanged(@NonNull View bottomSheet, int newState) {
		// Dragging by the user snaps the sheet back to collapsed
		if (newState == BottomSheetBehavior.STATE_DRAGGING) {
			behavior.c(BottomSheetBehavior.STATE_COLLAPSED);
		}
	}

	@Override
	public void onSlide(@NonNull View bottomSheet, float slideOffset) {
	}
}
