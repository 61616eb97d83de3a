// Stand-in for play-services-maps' UiSettings: the map controls the code switches (nothing is drawn).
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    /**
     * Empty body here, and so is the next setter, while the real map shows or hides the control.
     */
    public void setCompassEnabled(boolean enabled) {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }
}
