/*
 * Module settings read by Gson from JSON: id, icon URL, name, three color strings and a list of
 * translations. Color getters convert their stored string on every call through parseColor, whose
 * rules match ColorScheme's color getters; the other getters return fields as stored.
 */
package pl.galvafen.app.start_section.b.a;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.List;

public class ModuleConfig {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_module")
    private Integer idModule;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("url_icon_svg")
    private String urlIconSvg;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("name")
    private String name;
    /**
     * Gson matches this JSON key exactly as spelled, "color_icon_deafult".
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("color_icon_deafult")
    private String colorIconDefault;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("color_icon_pressed")
    private String colorIconPressed;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("color_background")
    private String colorBackground;
    /**
     * null when the key is absent from the JSON.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("lang")
    private List<Translation> lang ;

    public int getColorBackground() {
        return parseColor(colorBackground);
    }

    public int getColorIconDefault() {
        return parseColor(colorIconDefault);
    }

    public int getColorIconPressed() {
        return parseColor(colorIconPressed);
    }

    public Integer getIdModule() {
        return idModule;
    }


    public List<Translation> getLang() {
        return lang;
    }

    public String getName() {
        return name;
    }

    public String getUrlIconSvg() {
        return urlIconSvg;
    }

    /**
     * Returns 0 for empty or unparseable input; "#RRGGBB" is taken as opaque, and other strings
     * Color.parseColor accepts go through the channel rotation below.
     */
    private int parseColor(String colorString) {
        //empty color, no alpha
        if (TextUtils.isEmpty(colorString)) {
            return 0;
        }
        //no alpha in given string
        if (colorString.length() == 7 && colorString.startsWith("#")) {
            try {
                return Color.parseColor(colorString);
            } catch (Exception E) {
                return 0;
            }
        }

        //try to parse it
        int result;
        try {
            result = Color.parseColor(colorString);
        } catch (Exception E) {
            return 0;
        }
        // The rotation reads eight digits as RRGGBBAA: "#FF000080" parses as alpha 0xFF, red 0x00,
        // green 0x00, blue 0x80 and returns 0x80FF0000, half-transparent red.
        int alpha = Color.blue(result);
        int red = Color.alpha(result);
        int green = Color.red(result);
        int blue = Color.green(result);
        return Color.argb(alpha, red, green, blue);
    }

}
