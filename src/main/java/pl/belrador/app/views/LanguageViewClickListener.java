/*
 * Runs the LanguageView's button animation on a tap, but only while its start button is enabled;
 * the tapped view itself is ignored.
 */
package pl.belrador.app.views;

import android.view.View;

class LanguageViewClickListener implements View.OnClickListener {
    final LanguageView languageView;

    LanguageViewClickListener(LanguageView languageView) {
        this.languageView = languageView;
    }

    @Override
    public void onClick(View v) {
        if (languageView.startButton.isEnabled()) {
            languageView.animateButtons();
        }
    }
}
