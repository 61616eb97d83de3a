/*
 * Keeps the search box's right-hand clear icon in step with whether the box holds text, and on
 * each edit stores the new text in ControllerSearch and calls clearItems.
 */
package pl.galvafen.app.controllers;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {

	final Drawable clearIcon;
	final ControllerSearch searchController;

	SearchTextWatcher(ControllerSearch searchController, Drawable clearIcon) {
		this.searchController = searchController;
		this.clearIcon = clearIcon;
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		searchController.editText.setCompoundDrawables(null, null, clearIcon, null);
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		// Empty text removes every compound drawable, including the clear icon; any other length
		// shows the icon at the right.
		if (charSequence.length() > 0) {
			searchController.editText.setCompoundDrawables(null, null, clearIcon, null);
		} else {
			searchController.editText.setCompoundDrawables(null, null, null, null);
		}
		// currentText is set before clearItems runs, so clearItems sees the new text.
		searchController.currentText = charSequence.toString();
		searchController.clearItems();
	}

	@Override
	public void afterTextChanged(Editable editable) {
	}
}
