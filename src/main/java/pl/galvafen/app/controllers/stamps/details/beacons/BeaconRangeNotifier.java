/*
 * Handles AltBeacon ranging results for a BeaconScanner by sorting the beacons by distance and
 * checking whether the nearest one carries the scanner's major and minor. On a match it posts a
 * DetailsSpacer event on the default EventBus and stops the scanner. The scanner's lock and
 * eventCount are shared state that keep the event to one post per scanner, even if several ranging
 * callbacks match.
 */
package pl.galvafen.app.controllers.stamps.details.beacons;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;
import org.greenrobot.eventbus.EventBus;

import pl.galvafen.app.controllers.stamps.details.items.DetailsSpacer;

class BeaconRangeNotifier implements RangeNotifier {

    final BeaconScanner owner;

    BeaconRangeNotifier(BeaconScanner beaconScanner) {
        this.owner = beaconScanner;
    }

    @Override
    public void didRangeBeaconsInRegion(final Collection<Beacon> beaconList, Region region) {

        // The callback's collection is copied into a fresh list because Collections.sort needs a
        // mutable List.
        List<Beacon> beaconsSorted = new ArrayList<>();
        beaconsSorted.addAll(beaconList);
        Collections.sort(beaconsSorted, new BeaconDistanceComparator(this));

        if (beaconsSorted.size() > 0) {
            Beacon beacon = beaconsSorted.iterator().next();
            Log.e("BeaconScanner", "Something" + beacon.getIdentifiers().size());
            // Only the nearest beacon is tested; the size check guards getId2 and getId3, which
            // need at least three identifiers.
            if (beacon.getIdentifiers().size() > 2) {
                if (beacon.getId2().toString().equals(owner.major) && beacon.getId3().toString().equals(owner.minor)) {
                    // the found event is posted only once
                    synchronized (owner.lock) {
                        if (owner.eventCount == 0) {
                            Log.e("BeaconScanner", "Event send");
                            EventBus.getDefault().post(new DetailsSpacer());
                            owner.eventCount++;
                        }
                        Log.e("BeaconScanner", "Found beacon");
                    }
                    // stop runs on every match, including ones that arrive after the event was
                    // already posted.
                    owner.stop();
                }
            }
        }
    }
}
