/*
 * Provides the bubble shown above a route marker on an osmdroid map: a titled, tappable container
 * with an image slot, styled through UiStyles. The fields stay null until initViews looks them up,
 * so initViews must run before setTitle, setContainerClickListener or getImage are used.
 * RouteMapPresenter calls initViews right after it constructs each window.
 */
package pl.belrador.app.controllers.route.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

import pl.belrador.app.R;
import pl.belrador.app.utils.UiStyles;

public class RouteInfoWindow extends InfoWindow {

    private TextView title;
    private ConstraintLayout container;
    private ImageView image;
    private MapView mapView;

    public RouteInfoWindow(int layoutResId, MapView mapView) {
        super(layoutResId, mapView);
        this.mapView = mapView;
    }

    /**
     * Overrides the opening step to call InfoWindow.closeAllInfoWindowsOn with this window's map view.
     */
    @Override
    public void onOpen(Object item) {
        InfoWindow.closeAllInfoWindowsOn(mapView);
    }

    @Override
    public void onClose() {
        // Closing simply delegates to close().
        close();
    }

    public ImageView getImage() {
        return image;
    }

    /**
     * Finds the title, container and image views in the inflated bubble layout and styles them.
     * The title gets scale factor 0.9, the regular font and the primary text colour, and the
     * container gets the kolor2 background.
     */
    public void initViews() {
        title = mView.findViewById(R.id.bubble_title);

        UiStyles.setScaledTextSize(mMapView.getContext(), 0.9f, title);
        UiStyles.applyFont(UiStyles.FontWeight.regular, title);
        UiStyles.setPrimaryTextColor(mMapView.getContext(), title);

        container = mView.findViewById(R.id.planner_info_container);
        container.setBackgroundColor(UiStyles.getColor(mMapView.getContext(), UiStyles.ColorRole.kolor2));

        image = mView.findViewById(R.id.planner_info_image);

    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setContainerClickListener(View.OnClickListener clickListener) {
        this.container.setOnClickListener(clickListener);
    }
}
