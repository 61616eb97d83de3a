/*
 * Receives osmdroid CacheManager events for a map tile download and acts only on completion, by
 * showing the maps_downloaded toast; the start, failure, tile-count and progress callbacks have
 * empty bodies, so this listener sends no progress to the screen.
 */
package pl.belrador.app.controllers.offline;

import org.osmdroid.tileprovider.cachemanager.CacheManager;

import pl.belrador.app.R;

class MapDownloadListener implements CacheManager.CacheManagerCallback {

    final OfflinePresenter controller;
    final OfflineView screen;


    MapDownloadListener(OfflinePresenter controller, OfflineView screen) {
        this.controller = controller;
        this.screen = screen;
    }


    @Override
    public void downloadStarted() {

    }

    @Override
    public void onTaskComplete() {
        screen.makeToast(screen.getContext().getString(R.string.maps_downloaded));
    }

    @Override
    public void onTaskFailed(int i) {

    }

    @Override
    public void setPossibleTilesInArea(int i) {

    }

    @Override
    public void updateProgress(int progress, int currentZoomLevel, int zoomMin, int zoomMax) {

    }

}
