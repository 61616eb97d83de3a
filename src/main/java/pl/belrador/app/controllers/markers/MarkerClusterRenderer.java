/*
 * Map renderer for place cluster items that groups any two or more items into one cluster marker.
 * Each single marker gets its place name as title and keeps the library's default icon.
 */
package pl.belrador.app.controllers.markers;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

public class MarkerClusterRenderer extends DefaultClusterRenderer<PlaceClusterItem> {

    public MarkerClusterRenderer(Context context, GoogleMap map, ClusterManager<PlaceClusterItem> clusterManager) {
        super(context, map, clusterManager);
    }


    @Override
    protected boolean shouldRenderAsCluster(Cluster<PlaceClusterItem> cluster) {
        // Example: two places in one cluster become a single cluster marker, and a lone place
        // renders as its own marker.
        return cluster.getSize() > 1;
    }

    @Override
    protected void onBeforeClusterItemRendered(PlaceClusterItem item, MarkerOptions markerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions);
        markerOptions.title(item.getTitle());
    }
}
