package pl.belrador.app.start_section.start;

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
        // Runs on this worker thread, not on the main thread.
        presenter.view.showLanguageChoice();
    }
}
