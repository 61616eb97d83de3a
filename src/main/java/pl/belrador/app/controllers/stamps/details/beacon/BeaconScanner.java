/*
 * Starts ranging as soon as it is constructed and keeps going until stopScanning is called, so its
 * owner must call that to stop it. The AltBeacon manager is the application-wide instance, which
 * is why the parser is added only when it is not already there. Range results go to a
 * BeaconRangeListener built with this scanner, which can read the package-private major, minor,
 * lock and eventCount.
 */
package pl.belrador.app.controllers.stamps.details.beacon;

import android.app.Activity;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.Region;

import pl.belrador.app.application.ThisApplication;

/**
 * Ranges for the beacons of the configured UUID while the scan dialog is open; BeaconRangeListener
 * compares the nearest one with the campaign's major and minor.
 */
public class BeaconScanner {

    final String major;
    final String minor;
    final Object lock = new Object();
    int eventCount = 0;

    private BeaconManager beaconManager;
    private BeaconRangeListener listener;
    private Region region;

    public BeaconScanner(Activity activity, String major, String minor) {
        this.major = major;
        this.minor = minor;

        beaconManager = BeaconManager.getInstanceForApplication(activity.getApplicationContext());
        // iBeacon frames: UUID, major and minor
        BeaconParser parser = new BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24");
        if (!beaconManager.getBeaconParsers().contains(parser)) {
            beaconManager.getBeaconParsers().add(parser);
        }

        // The region matches the configured UUID with any major and minor, so filtering by the
        // campaign's values is left to the listener.
        region = new Region("campaign_beacon", Identifier.parse(ThisApplication.getSettings().getAppInfo().getBeaconsUuid()), null, null);
        listener = new BeaconRangeListener(this);
        beaconManager.addRangeNotifier(listener);
        beaconManager.startRangingBeacons(region);
    }

    public void stopScanning() {
        beaconManager.stopRangingBeacons(region);
        beaconManager.removeRangeNotifier(listener);
    }
}
