// Stand-in for firebase-common's FirebaseApp: there is no Firebase project here; initializeApp just hands back the app object.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp defaultApp;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        // Never null and reads no options, unlike Firebase, which returns null when the app's
        // resources hold none.
        if (defaultApp == null) {
            defaultApp = new FirebaseApp();
        }
        return defaultApp;
    }
}
