/*
 * Extends AppConfig with one more JSON key, map_icons_svg, read into a string-to-string map; all
 * other fields and helpers are inherited unchanged.
 */
package pl.galvafen.app.start_section.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class AppConfigWithIcons extends AppConfig {


    @Expose
    @SerializedName("map_icons_svg")
    private Map<String, String> mapIconsSvg;

    public Map<String, String> getMapIconsSvg() {
        return mapIconsSvg;
    }

    public void setMapIconsSvg(Map<String, String> mapIconsSvg) {
        this.mapIconsSvg = mapIconsSvg;
    }
}
