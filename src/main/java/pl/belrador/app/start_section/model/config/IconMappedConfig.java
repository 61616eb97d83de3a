package pl.belrador.app.start_section.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * This is {@link AppConfig} modified to have a {@link Map} of svg icons.
 */
public class IconMappedConfig extends AppConfig {

    /**
     * Maps names to SVG entries from "map_icons_svg". The map is null when the key is absent.
     */
    @SerializedName("map_icons_svg")
    @Expose
    private Map<String, String> mapIconsSvg;

    /**
     * 
     * @return
     *     The mapIconsSvg
     */
    public Map<String, String> getMapIconsSvg() {
        return mapIconsSvg;
    }

    /**
     * 
     * @param mapIconsSvg
     *     The map_icons_svg
     */
    public void setMapIconsSvg(Map<String, String> mapIconsSvg) {
        this.mapIconsSvg = mapIconsSvg;
    }

}
