// Stand-in for play-services-basement's GooglePlayServicesRepairableException (declared by AdvertisingIdClient.getAdvertisingIdInfo; the stand-in never throws it).
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
