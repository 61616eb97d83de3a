package pl.belrador.app.controllers.stamps.details.event;

// When the comparison is OK, send an event
public class BeaconFoundEvent {
    //followed on ScanDialog
}
