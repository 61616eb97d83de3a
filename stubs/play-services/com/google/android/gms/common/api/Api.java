// Stand-in for play-services-base's Api: a named service handle (LocationServices.API) handed to GoogleApiClient.Builder.addApi.
package com.google.android.gms.common.api;

public final class Api<O> {

    private final String name;

    public Api(String name) {
        this.name = name;
    }
}
