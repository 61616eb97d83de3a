/*
 * Implements c_2.b_2 with five callbacks, of which only the no-argument b() reacts, showing the
 * map_location_reached string as a toast; the other four ignore their arguments.
 */
package pl.galvafen.app.controllers.offline;

import h.c.e.a.c_2;

import pl.belrador.app.R;

class MapLocationAdapter implements c_2.b_2 {
    final OfflinePresenter controller;
    final OfflineView view;
    MapLocationAdapter(OfflinePresenter controller, OfflineView view) {
        this.controller = controller;
        this.view = view;
    }
    @Override
    public void a(int placeId) {

    }

    @Override
    public void b(int attractionId) {

    }

    @Override
    public void a() {

    }

    @Override
    public void a(int position, int res, int width, int height) {

    }

    @Override
    public void b() {
        view.makeToast(view.getContext().getString(R.string.map_location_reached));

    }
}
