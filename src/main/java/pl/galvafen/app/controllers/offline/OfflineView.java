/*
 * Defines what the presenter and its workers call on the screen: progress as done and total
 * Doubles, toasts, the context and the map view.
 */
package pl.galvafen.app.controllers.offline;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import org.osmdroid.views.MapView;

public interface OfflineView extends MvpView {
		void setProgress(Double intValue, Double intValue1);
		Context getContext();

		void makeToast(String message);

		MapView getMapView();
}
