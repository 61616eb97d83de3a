/*
 * Draws PlaceClusterItem markers on a GoogleMap through the maps-utils clustering renderer. Any
 * group of two or more items is drawn as a cluster bubble. A single item gets the library's
 * default marker, with the place name as its title.
 */
package pl.galvafen.app.controllers.clusters;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

/**
 * Implementacja rendera klastra kategorii typu Miejsca.
 */

public class PlaceClusterRenderer extends DefaultClusterRenderer<PlaceClusterItem> {

    public PlaceClusterRenderer(Context context, GoogleMap map, ClusterManager<PlaceClusterItem> clusterManager) {
        super(context, map, clusterManager);
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<PlaceClusterItem> cluster) {
        // A cluster of size 2 draws as one bubble, while a size of 1 draws the lone item as its
        // own marker.
        return cluster.getSize() > 1;
    }

    @Override
    protected void onBeforeClusterItemRendered(PlaceClusterItem marker, MarkerOptions markerOptions) {
        // The base method prepares the default marker options first, and the title is added after
        // it, so the tapped marker's info window shows the place name.
        super.onBeforeClusterItemRendered(marker, markerOptions);
        markerOptions.title(marker.getTitle());
    }
}
