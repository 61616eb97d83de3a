/*
 * Lists the calls the presenter, its callbacks and the SVG thread make on the start screen;
 * StartActivity implements it.
 */
package pl.galvafen.app.start_section.start;

import android.content.Context;

public interface StartView {

    void showLanguages();
    void navigateNext();

    void showRetrySnackbar();

    Context getContext();
}
