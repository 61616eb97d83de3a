// Stand-in for firebase-messaging's FirebaseMessagingService: a plain android Service; the messaging server is not here, so messages and tokens come only from whoever calls onMessageReceived / onNewToken (e.g. a test).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
