// Stand-in for play-services-analytics' GoogleAnalytics: an analytics host service that is not here; its trackers accept hits and drop them.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

    private GoogleAnalytics() {
    }

    public static GoogleAnalytics getInstance(Context context) {
        // Returns a new object on each call in this stub; the library hands back one shared
        // instance.
        return new GoogleAnalytics();
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }
}
