// Stand-in for play-services-analytics' HitBuilders: builds the parameter map of a screen-view hit (which the stand-in Tracker drops).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class ScreenViewBuilder {

        public ScreenViewBuilder() {
        }

        public Map<String, String> build() {
            Map<String, String> params = new HashMap<>();
            params.put("&t", "screenview");
            return params;
        }
    }
}
