/*
 * Orders AltBeacon beacons by ascending estimated distance using Double.compare, so after sorting
 * the nearest comes first; for example, 0.8 m sorts before 2.5 m.
 */
package pl.galvafen.app.controllers.stamps.details.beacons;

import java.util.Comparator;

import org.altbeacon.beacon.Beacon;

class BeaconDistanceComparator implements Comparator<Beacon> {

    final BeaconRangeNotifier parent;

    BeaconDistanceComparator(BeaconRangeNotifier parent) {
        this.parent = parent;
    }

    @Override
    public int compare(Beacon beacon, Beacon beacon2) {
        return Double.compare(beacon.getDistance(), beacon2.getDistance());
    }
}
