// Stand-in for the Facebook SDK's FacebookSdk: a sign-in service that is not here; it only keeps the application id.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static String applicationId;

    private FacebookSdk() {
    }

    public static void setApplicationId(String applicationId) {
        FacebookSdk.applicationId = applicationId;
    }

    public static void sdkInitialize(Context applicationContext) {
    }
}
