// Stand-in for the Facebook SDK's FacebookSdk: a sign-in service that is not here, so there is nothing to set up.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static void setApplicationId(String applicationId) {
    }

    public static void sdkInitialize(Context applicationContext) {
    }
}
