/*
 * Started by saveStartupData. It downloads and saves the SVG icons, then sets the presenter's
 * ready flag and asks the view to show languages, so the language choice comes after every icon
 * has been tried.
 */
package pl.galvafen.app.start_section.start;

class SvgLoadThread extends Thread {
    final StartPresenter presenter;

    SvgLoadThread(StartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.cacheSvgs();
        presenter.ready = true;
        presenter.view.showLanguages();
    }
}
