/*
 * Wraps one int fixed at construction; the class exposes no accessor.
 */
package app.controller;

public class IntHolder {

    public IntHolder(int value) {
        this.value = value;
    }

    private int value;
}
