package pl.belrador.app.controllers.offline;

import h.c.e.a.c_2;

import pl.belrador.app.R;

/**
 * Only the finished-download callback reacts; progress and error callbacks are left empty.
 */
class MapDownloadListener implements c_2.b_2 {

    final OfflinePresenter controller;
    final OfflineView screen;


    MapDownloadListener(OfflinePresenter controller, OfflineView screen) {
        this.controller = controller;
        this.screen = screen;
    }


    @Override
    public void a() {

    }

    @Override
    public void b() {
        // Shown once when the map download reports it has finished.
        screen.makeToast(screen.getContext().getString(R.string.maps_downloaded));
    }

    @Override
    public void a(int i) {

    }

    @Override
    public void b(int i) {

    }

    @Override
    public void a(int i, int i1, int i2, int i3) {

    }

}
