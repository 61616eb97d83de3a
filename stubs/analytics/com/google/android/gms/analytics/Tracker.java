// Stand-in for play-services-analytics' Tracker: keeps the screen name and app id it is given and drops every hit (no analytics service here).
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    private final String trackingId;
    private String screenName;
    private String appId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void send(Map<String, String> params) {
    }
}
