/*
 * Receives connectivity broadcasts, asks ConnectivityManager for the active network and passes a
 * connected flag to a static listener shared by every receiver instance.
 */
package pl.belrador.app.activities.main.connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionBroadcast extends BroadcastReceiver {

    public static ConnectionListener listener;

    /**
     * Forwards a connectivity change to the listener set through ThisApplication.setConnectionListener.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (listener != null) {
            // No active network counts as disconnected, and with no listener set the change is
            // dropped.
            listener.onNetworkConnectionChanged(info != null && info.isConnected());
        }
    }

    public interface ConnectionListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }

}
