/*
 * Everything the presenter and its download helpers need from the screen: a context, progress
 * updates, toasts and the map.
 */
package pl.belrador.app.controllers.offline;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import org.osmdroid.views.MapView;

public interface OfflineView extends MvpView {

    Context getContext();

    void updateProgress(Double completedCount, Double totalCount);

    void makeToast(String message);

    MapView getMapView();
}
