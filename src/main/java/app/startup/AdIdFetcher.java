/*
 * Reads the device's advertising ID and stores it through SessionManager; App runs this on a
 * background thread through AsyncTask.
 */
package app.startup;

import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.g_2;
import com.google.android.gms.common.h_2;

import java.io.IOException;

import pl.galvafen.app.utils.SessionManager;

class AdIdFetcher implements Runnable {

    final App app;

    AdIdFetcher(App app) {
        this.app = app;
    }
    @Override
    public void run() {
        try {
            // This lookup blocks and must not run on the main thread, which is why the work is
            // packaged as a Runnable.
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(app.getApplicationContext());

            String id = null;
            // With no info, id stays null, and null is still passed on to setAdvertisingId.
            if (adInfo != null) {
                id = adInfo.getId();
            }
            Log.e("ID", id);
            SessionManager.setAdvertisingId(id, app.getApplicationContext());
        } catch (IOException e) {
            Log.e("Advertising_ID", "Error while getting AD ID");
        } catch (h_2 e) {
            Log.e("Advertising_ID", "Error while getting AD ID");
        } catch (g_2 e) {
            Log.e("Advertising_ID", "Error while getting AD ID");
        }
    }
}
