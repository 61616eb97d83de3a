package pl.belrador.app.controllers.route.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.osmdroid.views.MapView;
import org.osmdroid.views.b.b.c_2;

import pl.belrador.app.R;
import pl.belrador.app.utils.UiStyles;

/**
 * Info bubble for route markers holding a title, a clickable container and an image slot.
 */
public class RouteInfoWindow extends c_2 {

    private TextView title;
    private ConstraintLayout container;
    private ImageView image;
    private MapView mapView;

    public RouteInfoWindow(int layoutResId, MapView mapView) {
        super(layoutResId, mapView);
        this.mapView = mapView;
    }

    /**
     * Overrides the opening step to call the static c_2.a with this window's map view.
     */
    @Override
    public void a(Object o) {
        c_2.a(mapView);
    }

    @Override
    public void e() {
        // Closing simply delegates to a().
        a();
    }

    public ImageView getImage() {
        return image;
    }

    /**
     * Must be called before setTitle or setContainerClickListener, which otherwise hit null views.
     */
    public void initViews() {
        title = a.findViewById(R.id.bubble_title);

        UiStyles.setScaledTextSize(c.getContext(), 0.9f, title);
        UiStyles.applyFont(UiStyles.FontWeight.regular, title);
        UiStyles.setPrimaryTextColor(c.getContext(), title);

        container = a.findViewById(R.id.planner_info_container);
        container.setBackgroundColor(UiStyles.getColor(c.getContext(), UiStyles.ColorRole.kolor2));

        image = a.findViewById(R.id.planner_info_image);

    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setContainerClickListener(View.OnClickListener clickListener) {
        this.container.setOnClickListener(clickListener);
    }
}
