// Stand-in for play-services-analytics' Tracker: there is no analytics service here, so it drops the screen name, app id and every hit.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    Tracker() {
    }

    public void setScreenName(String screenName) {
    }

    public void setAppId(String appId) {
    }

    /**
     * Drops the hit here; the library queues it for the analytics service.
     */
    public void send(Map<String, String> params) {
    }
}
