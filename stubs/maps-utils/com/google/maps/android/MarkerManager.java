// Stand-in for android-maps-utils' MarkerManager: only its marker collections, which keep the info window adapter the code sets.
package com.google.maps.android;

import com.google.android.gms.maps.GoogleMap;

public class MarkerManager {

    private final GoogleMap map;

    public MarkerManager(GoogleMap map) {
        this.map = map;
    }

    public Collection newCollection() {
        return new Collection();
    }

    public class Collection {
        private GoogleMap.InfoWindowAdapter infoWindowAdapter;

        public Collection() {
        }

        public void setInfoWindowAdapter(GoogleMap.InfoWindowAdapter infoWindowAdapter) {
            this.infoWindowAdapter = infoWindowAdapter;
        }
    }
}
