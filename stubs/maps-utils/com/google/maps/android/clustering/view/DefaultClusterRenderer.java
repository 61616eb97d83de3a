// Stand-in for android-maps-utils' DefaultClusterRenderer: puts one marker per cluster (or per item, when shouldRenderAsCluster says no) on the stand-in map, which draws nothing, and remembers which marker stands for what so clicks can be handed through.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {

    private final GoogleMap map;
    private final Map<Marker, T> itemByMarker = new HashMap<>();
    private final Map<Marker, Cluster<T>> clusterByMarker = new HashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    @Override
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        for (Marker marker : itemByMarker.keySet()) {
            marker.remove();
        }
        for (Marker marker : clusterByMarker.keySet()) {
            marker.remove();
        }
        itemByMarker.clear();
        clusterByMarker.clear();
        // Markers are swapped at once on the calling thread, unlike the library, which renders in
        // a background task and may animate the change.
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                // A cluster marker gets only its position here, with no onBeforeClusterRendered
                // hook and no count icon as in the library.
                MarkerOptions markerOptions = new MarkerOptions().position(cluster.getPosition());
                clusterByMarker.put(map.addMarker(markerOptions), cluster);
            } else {
                for (T item : cluster.getItems()) {
                    MarkerOptions markerOptions = new MarkerOptions().position(item.getPosition());
                    onBeforeClusterItemRendered(item, markerOptions);
                    itemByMarker.put(map.addMarker(markerOptions), item);
                }
            }
        }
    }

    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() > 4;
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    public T getClusterItem(Marker marker) {
        return itemByMarker.get(marker);
    }

    public Cluster<T> getCluster(Marker marker) {
        return clusterByMarker.get(marker);
    }
}
