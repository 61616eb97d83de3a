/*
 * Keeps the search field's clear icon in step with its text. On each change it copies the text
 * into the controller's query and clears the controller's current items.
 */
package pl.belrador.app.controllers;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {

    final ControllerSearch search;
    final Drawable clearIcon;

    SearchTextWatcher(final ControllerSearch search, final Drawable clearIcon) {
        this.search = search;
        this.clearIcon = clearIcon;
    }


    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        // The clear icon is shown before every edit. onTextChanged then removes it if the
        // resulting text is empty.
        search.editText.setCompoundDrawables(null,
                null,
                clearIcon,
                null);
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        if (s.length() > 0) {
            search.editText.setCompoundDrawables(null,
                    null,
                    clearIcon,
                    null);
        } else {
            search.editText.setCompoundDrawables(null,
                    null,
                    null,
                    null);
        }
        // The query is stored even when it is empty, so deleting all the text leaves an empty
        // query and a cleared list.
        search.query = s.toString();
        search.clearItems();
    }

    @Override
    public void afterTextChanged(final Editable editable) {

    }
}
