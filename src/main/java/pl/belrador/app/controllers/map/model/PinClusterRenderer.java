/*
 * Map renderer for place pins that groups pins into a cluster only when a cluster holds more than
 * four. Each pin drawn on its own gets its title and the app's pin icon scaled to 100 by 100
 * pixels.
 */
package pl.belrador.app.controllers.map.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import pl.belrador.app.R;

public class PinClusterRenderer extends DefaultClusterRenderer<PlacePinItem> {

    Context context;

    public PinClusterRenderer(Context context, GoogleMap map, ClusterManager<PlacePinItem> clusterManager) {
        super(context, map, clusterManager);
        this.context = context;
    }


    @Override
    protected boolean shouldRenderAsCluster(Cluster<PlacePinItem> cluster) {
        // Example: a cluster of 4 pins is drawn as four separate markers, while 5 or more become
        // one cluster marker.
        return cluster.getSize() > 4;
    }

    @Override
    protected void onBeforeClusterItemRendered(PlacePinItem item, MarkerOptions markerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions);
        markerOptions.title(item.getTitle());
        // The resource must be a bitmap drawable, or this cast throws ClassCastException.
        BitmapDrawable bitmapdraw = (BitmapDrawable) context.getResources().getDrawable(R.drawable.ic_map_pin);
        Bitmap b = bitmapdraw.getBitmap();
        // A new scaled bitmap is made for every pin rendered; false turns off filtering while
        // scaling.
        Bitmap smallMarker = Bitmap.createScaledBitmap(b, 100, 100, false);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(smallMarker));
    }
}
