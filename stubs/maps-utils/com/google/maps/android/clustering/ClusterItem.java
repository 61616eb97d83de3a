// Stand-in for android-maps-utils' ClusterItem: an item placed on the map through a ClusterManager.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
