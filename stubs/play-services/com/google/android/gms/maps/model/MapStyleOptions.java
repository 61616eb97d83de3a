// Stand-in for play-services-maps' MapStyleOptions: a map style from a raw resource (which must exist); the stand-in map draws nothing with it.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.content.res.Resources;

public final class MapStyleOptions {

    private MapStyleOptions() {
    }

    public static MapStyleOptions loadRawResourceStyle(Context context, int resourceId) throws Resources.NotFoundException {
        // Only checks that the id names a resource and never reads its contents, while the real
        // method loads the style text.
        context.getResources().getResourceName(resourceId);
        return new MapStyleOptions();
    }
}
