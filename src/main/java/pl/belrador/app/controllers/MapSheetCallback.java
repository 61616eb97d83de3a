/*
 * Bottom-sheet callback that keeps the sheet shut: whenever the user starts dragging it, the state
 * is forced back to collapsed, so it cannot be pulled open by hand. Slide progress is ignored.
 */
package pl.belrador.app.controllers;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class MapSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    final
    ControllerMap map;
    final BottomSheetBehavior behavior;

    MapSheetCallback(ControllerMap map, BottomSheetBehavior behavior) {
        this.map = map;
        this.behavior = behavior;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
