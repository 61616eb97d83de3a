// Stand-in for play-services-maps' GoogleMap: the map renderer is a host device, so this map draws nothing; it keeps the markers, circles, camera and listeners the code sets, and a test can read them and tap a marker or its info window.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private int nextMarkerId;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0.0, 0.0), 0.0F);
    private OnCameraIdleListener cameraIdleListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;

    GoogleMap() {
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + nextMarkerId++, options, this::showInfoWindow, markers::remove);
        markers.add(marker);
        return marker;
    }

    public final Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        return circle;
    }

    public final void clear() {
        markers.clear();
        circles.clear();
    }

    public final void moveCamera(CameraUpdate update) {
        cameraPosition = update.change.apply(cameraPosition);
        // the real map reports the end of the move afterwards, on the main thread
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cameraIdleListener != null) {
                cameraIdleListener.onCameraIdle();
            }
        });
    }

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Always true, and no style is applied; the library returns false when it cannot parse the
     * style.
     */
    public final boolean setMapStyle(MapStyleOptions style) {
        return true;
    }

    /**
     * Does nothing here; the library shows the location layer and throws SecurityException without
     * location permission.
     */
    public final void setMyLocationEnabled(boolean enabled) {
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        this.cameraIdleListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.infoWindowClickListener = listener;
    }

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    private void showInfoWindow(Marker marker) {
        // The adapter's view is dropped and nothing is shown; without an adapter the library shows
        // the title and snippet, and this stub shows nothing.
        if (infoWindowAdapter != null && infoWindowAdapter.getInfoWindow(marker) == null) {
            infoWindowAdapter.getInfoContents(marker);
        }
    }

    // Stand-in only (no such members on the real map): what the code put on the map, and a tap on a marker or its
    // info window, handled as the real map does (a click not consumed by the listener opens the info window).

    public final List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    public final List<Circle> getCircles() {
        return Collections.unmodifiableList(new ArrayList<>(circles));
    }

    public final boolean performMarkerClick(Marker marker) {
        boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(marker);
        // An unconsumed click here only opens the info window; the library also moves the camera
        // to the marker.
        if (!consumed) {
            marker.showInfoWindow();
        }
        return consumed;
    }

    public final void performInfoWindowClick(Marker marker) {
        if (infoWindowClickListener != null) {
            infoWindowClickListener.onInfoWindowClick(marker);
        }
    }
}
