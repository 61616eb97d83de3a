// Stand-in for play-services-ads-identifier's AdvertisingIdClient: an ad service that is not here, so it reports no identifier the way the real one does without Play services (GooglePlayServicesNotAvailableException).
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class AdvertisingIdClient {

    /** The advertising id; never made here. */
    public static final class Info {
        private Info() {
        }

        /**
         * Always null here; the library returns the device's advertising id.
         */
        public String getId() {
            return null;
        }
    }

    public static Info getAdvertisingIdInfo(Context context)
            throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        throw new GooglePlayServicesNotAvailableException();
    }
}
