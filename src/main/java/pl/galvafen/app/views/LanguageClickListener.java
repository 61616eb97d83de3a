/*
 * Handles a click on one language button: it reports the choice to the selector's listener, shows
 * the choice in upper case on the main button, and then toggles the list.
 */
package pl.galvafen.app.views;

import android.view.View;

import pl.galvafen.app.start_section.config.CaseInsensitiveString;

class LanguageClickListener implements View.OnClickListener {

    final LanguageSelectorView selector;
    final CaseInsensitiveString option;

    LanguageClickListener(LanguageSelectorView languageSelectorView, CaseInsensitiveString option) {
        this.selector = languageSelectorView;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        // A disabled selector ignores the click completely, so no choice is reported and the list
        // stays as it is.
        if (selector.isEnabled()) {
            {
                if (selector.listener != null) {
                    selector.listener.onLanguageChosen(option);
                }
            }
            {
                if (selector.mainButton != null) {
                    // A null value shows as empty text, the same way the language buttons label
                    // it.
                    selector.mainButton.setText(option.getValue() != null ? option.getValue().toUpperCase() : "");
                }
            }
            // The toggle collapses the list after a choice; it does nothing if an animation is
            // still running.
            selector.toggleExpanded();
        }
    }
}
