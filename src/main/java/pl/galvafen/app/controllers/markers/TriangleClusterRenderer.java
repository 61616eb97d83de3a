/*
 * Clustering renderer for TriangleClusterItem markers. It keeps the Context so it can load a
 * drawable. Groups of more than four items are drawn as cluster bubbles. Each single item is drawn
 * with its title and an icon made from the left_triangle drawable, scaled to 100 by 100 pixels.
 * The icon bitmap is decoded and scaled again for every item rendered.
 */
package pl.galvafen.app.controllers.markers;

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

public class TriangleClusterRenderer extends DefaultClusterRenderer<TriangleClusterItem> {

    Context context;

    public TriangleClusterRenderer(Context context, GoogleMap map, ClusterManager<TriangleClusterItem> clusterManager) {
        super(context, map, clusterManager);
        this.context = context;
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<TriangleClusterItem> cluster) {
        // Five items draw as one bubble, but two to four nearby items still draw as separate
        // triangle markers.
        return cluster.getSize() > 4;
    }

    @Override
    protected void onBeforeClusterItemRendered(TriangleClusterItem marker, MarkerOptions markerOptions) {
        super.onBeforeClusterItemRendered(marker, markerOptions);
        markerOptions.title(marker.getTitle());
        // The drawable must be a bitmap drawable; any other type fails this cast.
        BitmapDrawable bitmapdrawable = (BitmapDrawable)context.getResources().getDrawable(R.drawable.left_triangle);
        Bitmap b= bitmapdrawable.getBitmap();
        // Scaled to a fixed 100x100 pixels whatever the screen density. The filter is turned off,
        // so the scaling uses no smoothing.
        Bitmap bitmapMarker = Bitmap.createScaledBitmap(b, 100, 100, false);

        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmapMarker));
    }
}
