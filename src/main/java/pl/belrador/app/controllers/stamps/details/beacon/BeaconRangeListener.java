/*
 * Handles beacon ranging results. It sorts them nearest first and checks only the closest one
 * against the owning scanner's major and minor. On a match it posts one BeaconFoundEvent and asks
 * the owner to stop scanning. The owner's lock and eventCount keep callbacks that arrive before
 * scanning halts from posting again.
 */
package pl.belrador.app.controllers.stamps.details.beacon;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;
import org.greenrobot.eventbus.EventBus;

import pl.belrador.app.controllers.stamps.details.event.BeaconFoundEvent;

class BeaconRangeListener implements RangeNotifier {

    final BeaconScanner owner;

    BeaconRangeListener(BeaconScanner beaconScanner) {
        owner = beaconScanner;
    }

    @Override
    public void didRangeBeaconsInRegion(Collection<Beacon> collection, Region region) {

        // The callback hands over a Collection, which cannot be sorted in place, so it is copied
        // into a list first.
        List<Beacon> greenBeacons = new ArrayList<>();
        greenBeacons.addAll(collection);

        Collections.sort(greenBeacons, new BeaconDistanceComparator(this));

        // An empty ranging result does nothing, so no event is posted.
        if (greenBeacons.size() > 0) {

            final Beacon beaconInformation = greenBeacons.iterator().next();

            Log.e("BeaconScanner", "Something" + beaconInformation.getIdentifiers().size());

            // the nearest beacon must carry major (id2) and minor (id3) matching the scanned campaign
            if (beaconInformation.getIdentifiers().size() > 2
                    && beaconInformation.getId2().toString().equals(owner.major)
                    && beaconInformation.getId3().toString().equals(owner.minor)) {
                synchronized (owner.lock) {
                    if (owner.eventCount == 0) {
                        Log.e("BeaconScanner", "Event send");
                        EventBus.getDefault().post(new BeaconFoundEvent());
                        owner.eventCount++;
                    }
                    Log.e("BeaconScanner", "Found beacon");
                }
                // Reached on every matching callback, including those after the event was already
                // posted.
                owner.stopScanning();
            }
        }
    }
}
