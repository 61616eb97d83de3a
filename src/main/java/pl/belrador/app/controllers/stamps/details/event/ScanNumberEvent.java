/*
 * Carries the number typed into ScanDialog, posted on EventBus when the user sends it.
 */
package pl.belrador.app.controllers.stamps.details.event;

public class ScanNumberEvent {

    private String number;

    public ScanNumberEvent(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
