// Stand-in for Fabric (its repository is gone and crash reporting is a host service): with() accepts the kits and does nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private Fabric() {
    }

    public static Fabric with(Context context, Kit<?>... kits) {
        // A new object on every call, unlike Fabric, which hands back its one shared instance.
        return new Fabric();
    }
}
