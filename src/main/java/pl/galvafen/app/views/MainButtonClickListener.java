/*
 * Toggles the language list when the main button is clicked.
 */
package pl.galvafen.app.views;

import android.view.View;

class MainButtonClickListener implements View.OnClickListener {

    final LanguageSelectorView selector;

    MainButtonClickListener(LanguageSelectorView languageSelectorView) {
        this.selector = languageSelectorView;
    }

    @Override
    public void onClick(View view) {
        // Checks the main button's own enabled state, not the selector's, unlike
        // LanguageClickListener.
        if (selector.mainButton.isEnabled()) {
            selector.toggleExpanded();
        }
    }
}
