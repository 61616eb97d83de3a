/*
 * Holds one string, set in the constructor and only read afterwards.
 */
package pl.galvafen.app.controllers.stamps.details.items;

public class DetailsValue {
    private String value;

    public DetailsValue(final String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
