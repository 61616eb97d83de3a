// Stand-in for play-services-basement's GooglePlayServicesRepairableException (declared by AdvertisingIdClient.getAdvertisingIdInfo; the stand-in never throws it).
package com.google.android.gms.common;

import android.content.Intent;

public class GooglePlayServicesRepairableException extends Exception {

    private final int connectionStatusCode;
    private final Intent intent;

    public GooglePlayServicesRepairableException(int connectionStatusCode, String msg, Intent intent) {
        super(msg);
        this.connectionStatusCode = connectionStatusCode;
        this.intent = intent;
    }
}
