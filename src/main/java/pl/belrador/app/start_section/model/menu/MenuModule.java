/*
 * Describes one menu entry built by Gson from JSON: its id, name, SVG icon URL, translations and
 * three colour strings. The colour getters never return the strings. Each passes its field to the
 * private parseColor and returns a packed ARGB int, or 0 when the text is missing or unparseable.
 * The class is not a Realm object itself, although its LangTranslation list holds Realm objects.
 */
package pl.belrador.app.start_section.model.menu;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MenuModule {

    @SerializedName("id_module")
    @Expose
    private Integer idModule;
    @SerializedName("url_icon_svg")
    @Expose
    private String urlIconSvg;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("color_icon_deafult")
    @Expose
    private String colorIconDefault;
    @SerializedName("color_icon_pressed")
    @Expose
    private String colorIconPressed;
    @SerializedName("color_background")
    @Expose
    private String colorBackground;
    /**
     * Null when the JSON has no "lang" key, so callers that iterate it must check first.
     */
    @SerializedName("lang")
    @Expose
    private List<LangTranslation> lang;

    /**
     * 
     * @return
     *     The colorBackground
     */
    public int getColorBackground() {
        return parseColor(colorBackground);
    }

    /**
     * 
     * @return
     *     The colorIconDefault
     */
    public int getColorIconDefault() {
        return parseColor(colorIconDefault);
    }

    /**
     * 
     * @return
     *     The colorIconPressed
     */
    public int getColorIconPressed() {
        return parseColor(colorIconPressed);
    }

    /**
     * 
     * @return
     *     The idModule
     */
    public Integer getIdModule() {
        return idModule;
    }

    /**
     * 
     * @return
     *     The lang
     */
    public List<LangTranslation> getLang() {
        return lang;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @return
     *     The urlIconSvg
     */
    public String getUrlIconSvg() {
        return urlIconSvg;
    }

    /**
     * "#RRGGBB" is parsed as it is and comes out fully opaque. Any other form that
     * Color.parseColor accepts has its channels shifted, so it is read as #RRGGBBAA; for example,
     * "#0000FF80" gives blue at alpha 0x80.
     */
    private int parseColor(String s) {
        if(TextUtils.isEmpty(s)) {
            return 0;
        }
        if(s.length() == 7 && s.startsWith("#")) {
            try {
                return Color.parseColor(s);
            } catch (Exception e) {
                return 0;
            }
        }
        final int color;
        try {
            color = Color.parseColor(s);
        } catch (Exception e) {
            return 0;
        }
        return Color.argb(Color.blue(color),
                Color.alpha(color),
                Color.red(color),
                Color.green(color));
    }
}
