package pl.belrador.app.start_section.start;

import android.os.Handler;
import android.os.Looper;

/**
 * Downloads the icon SVGs off the main thread before the language choice.
 */
class PreloadThread extends Thread {
    final StartPresenter presenter;
    PreloadThread(StartPresenter presenter){
        super();
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.preloadSvgs();
        presenter.configLoaded = true;
        // The language choice touches views, so it is handed to the main thread.
        new Handler(Looper.getMainLooper()).post(presenter.view::showLanguageChoice);
    }
}
