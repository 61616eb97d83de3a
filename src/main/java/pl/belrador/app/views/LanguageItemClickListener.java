/*
 * Handles a tap on one language entry of a LanguageView. While the view is enabled, it reports the
 * chosen key to the registered listener, shows the key's value on the start button, and then runs
 * the view's button animation.
 */
package pl.belrador.app.views;

import android.view.View;

import pl.belrador.app.start_section.model.config.CaseInsensitiveKey;

class LanguageItemClickListener implements View.OnClickListener {
    final LanguageView languageView;
    final CaseInsensitiveKey item;

    LanguageItemClickListener(LanguageView languageView, CaseInsensitiveKey item) {
        this.languageView = languageView;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (languageView.isEnabled()) {
            if (languageView.languageListener != null) {
                languageView.languageListener.onLanguageChosen(item);
            }
            if (languageView.startButton != null) {
                // The label is the key's value in upper case, or an empty string when the value is
                // null.
                languageView.startButton.setText(item.getValue() != null ? item.getValue().toUpperCase() : "");
            }
            languageView.animateButtons();
        }
    }
}
