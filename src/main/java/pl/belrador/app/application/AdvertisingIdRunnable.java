/*
 * Looks up the device advertising ID through Play services and stores it with UserSessionStore;
 * ThisApplication.setUp runs it on a background executor because the lookup blocks. A null Info
 * becomes a null ID that is still saved, while the three checked lookup failures are only logged
 * and store nothing.
 */
package pl.belrador.app.application;

import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

import pl.belrador.app.utils.UserSessionStore;

class AdvertisingIdRunnable implements Runnable {

    final ThisApplication app;

    AdvertisingIdRunnable(ThisApplication app) {
        this.app = app;
    }

    @Override
    public void run() {
        //noinspection ConstantConditions
        try {
            // Uses the application context so the lookup does not depend on any activity's
            // lifetime.
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(app.getApplicationContext());
            String advertId = adInfo != null ? adInfo.getId() : null;

            Log.e("ID", String.valueOf(advertId));
            //store the advertising id in UserSessionStore
            UserSessionStore.saveAdvertisingId(advertId, app.getApplicationContext());

        } catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {

            Log.e("Advertising_ID", "Error while getting AD ID");
        }
    }
}
