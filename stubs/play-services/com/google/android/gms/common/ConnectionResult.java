// Stand-in for play-services-basement's ConnectionResult: the stand-in client never fails to connect, so no result is made and none has a resolution.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

public final class ConnectionResult {

    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }

    public boolean hasResolution() {
        return false;
    }

    /**
     * Does nothing here; the library starts the resolution's intent.
     */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
    }
}
