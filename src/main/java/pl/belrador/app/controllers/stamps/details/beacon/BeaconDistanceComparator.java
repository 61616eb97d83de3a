/*
 * Orders beacons nearest first by estimated distance; Double.compare returns zero on ties and puts
 * smaller distances earlier.
 */
package pl.belrador.app.controllers.stamps.details.beacon;

import java.util.Comparator;

import org.altbeacon.beacon.Beacon;

class BeaconDistanceComparator implements Comparator<Beacon> {

    final BeaconRangeListener notifier;

    BeaconDistanceComparator(BeaconRangeListener notifier) {
        this.notifier = notifier;
    }

    @Override
    public int compare(Beacon lhs, Beacon rhs) {
        return Double.compare(lhs.getDistance(), rhs.getDistance());
    }
}
