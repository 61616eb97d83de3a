/*
 * Wraps one int fixed at construction; the class exposes no accessor.
 */
package app.controller;

public class OffsetHolder {

    public OffsetHolder(int value) {
        this.value = value;
    }

    private int value;
}
