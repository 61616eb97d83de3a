/*
 * Wraps one boolean fixed at construction; the class exposes no accessor.
 */
package app.controller;

public class BoolHolder {

    public BoolHolder(boolean value) {
        this.value = value;
    }

    private boolean value;
}
