// Stand-in for play-services-base's Api: a service handle (LocationServices.API) handed to GoogleApiClient.Builder.addApi.
package com.google.android.gms.common.api;

public final class Api<O> {
}
