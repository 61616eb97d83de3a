// Stand-in for android-maps-utils' MarkerManager: only its marker collection type; the info window adapter the code also sets on the map shows the windows here.
package com.google.maps.android;

import com.google.android.gms.maps.GoogleMap;

public class MarkerManager {

    private MarkerManager() {
    }

    public static class Collection {
        public Collection() {
        }

        public void setInfoWindowAdapter(GoogleMap.InfoWindowAdapter infoWindowAdapter) {
        }
    }
}
