/*
 * Wraps one boolean fixed at construction and exposes it only through isEnabled.
 */
package app.controller;

/**
 * helper class for boolean values
 */

public class FlagHolder {

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
