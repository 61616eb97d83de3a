// Stand-in for play-services-location's LocationListener: receives the stand-in fused provider's location.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
