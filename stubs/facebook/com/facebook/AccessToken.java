// Stand-in for the Facebook SDK's AccessToken: sign-in is a service that is not here, so there is never a logged-in user (getCurrentAccessToken() is null).
package com.facebook;

public final class AccessToken {

    private final String token;

    private AccessToken(String token) {
        this.token = token;
    }

    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    public String getToken() {
        return token;
    }
}
