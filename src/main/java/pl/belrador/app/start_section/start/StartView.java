/*
 * What the presenter and its request callbacks need from the start screen.
 */
package pl.belrador.app.start_section.start;

import android.content.Context;

public interface StartView {
    void openNextScreen();

    void showLanguageChoice();

    void showNoInternet();

    Context getContext();
}
