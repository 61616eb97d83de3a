/*
 * Debounced click listener that sends a click on its view to ControllerSearch.onBackArrowClick;
 * the view binding passed in is only stored.
 */
package pl.galvafen.app.controllers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackArrowClickListener extends DebouncingOnClickListener {
	final ControllerSearch_ViewBinding binding;
	final ControllerSearch search;

	BackArrowClickListener(ControllerSearch_ViewBinding viewBinding, ControllerSearch controllerSearch) {
		binding = viewBinding;
		search = controllerSearch;
	}

	@Override
	public void doClick(View view) {
		search.onBackArrowClick();
	}
}
