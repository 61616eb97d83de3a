package pl.belrador.app.controllers.route.map;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import org.osmdroid.views.MapView;

/**
 * Map view interface.
 */
public interface OpenMapView extends MvpView {

  /**
   * Start or stop audio guide
   *
   * @param audiosrc audio guide source
   */
  void startAudioGuide(String audiosrc);

  /**
   * Gets map view
   *
   * @return mapview
   */
  MapView getMapView();

  /**
   * Show audio button
   *
   * @param audio info
   */
  void showAudioButton(final String audio);

  /**
   * Set visibility for route info.
   * @param visible
   */
  void setRouteInfoVisible(final boolean visible);

  /**
   * Get Android context
   *
   * @return android context
   */
  Context getContext();

  /**
   * Toast
   *
   * @param text
   */
  void makeToast(final String text);

  /**
   * Chart the presenter draws the elevation profile into.
   */
  LineChart getChart();
}
