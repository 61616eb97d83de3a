// Stand-in for play-services-basement's GooglePlayServicesNotAvailableException: thrown by the stand-in AdvertisingIdClient, as the real one does on a device without Play services.
package com.google.android.gms.common;

public final class GooglePlayServicesNotAvailableException extends Exception {
}
