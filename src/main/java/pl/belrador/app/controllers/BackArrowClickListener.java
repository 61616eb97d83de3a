/*
 * Forwards each click that passes ButterKnife's debouncing to the search controller's
 * onBackArrowClick, so taps arriving before the debounce resets are dropped.
 */
package pl.belrador.app.controllers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Just click listener that calls search.onBackArrowClick()
 */
class BackArrowClickListener extends DebouncingOnClickListener {
    final ControllerSearch_ViewBinding binding;
    final ControllerSearch search;

    BackArrowClickListener(ControllerSearch_ViewBinding binding, ControllerSearch search) {
        this.binding = binding;
        this.search = search;
    }

    @Override
    public void doClick(View view) {
        search.onBackArrowClick();
    }
}
