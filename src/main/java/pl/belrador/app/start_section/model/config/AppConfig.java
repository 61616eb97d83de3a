/*
 * Models the app configuration that Gson builds from JSON: each annotated field is read from the
 * key named in its @SerializedName, and the setters let other code change values after parsing.
 * Colour fields stay as the raw strings that were read and become packed ARGB ints only through
 * the Value methods, which return 0 for missing or unparseable text. The layout switches also stay
 * as strings and become booleans when asked for. FontFamily maps font display names to constants,
 * and the static getIconFile methods turn icon names into SVG files through FileStorage. Nested
 * MenuModule, ColorPair and UrlItem objects carry the menu, colour and slider data.
 */
package pl.belrador.app.start_section.model.config;

import android.graphics.Color;
import android.location.Location;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.location.CoordinateParser;
import app.storage.FileStorage;
import pl.belrador.app.start_section.model.menu.ColorPair;
import pl.belrador.app.start_section.model.menu.MenuModule;
import pl.belrador.app.start_section.model.menu.UrlItem;
import pl.belrador.app.start_section.model.menu.Icon;

/**
 * {@code AppConfig} is a configuration file basic layout
 *
 */
public class AppConfig {

    @SerializedName("plans_type")
    @Expose
    private String plansType;
    @SerializedName("background")
    @Expose
    private String background;
    @SerializedName("beacons_uuid")
    @Expose
    private String beaconsUuid;
    @SerializedName("color_alternative")
    @Expose
    private String colorAlternative;
    @SerializedName("color_application")
    @Expose
    private String colorApplication;
    @SerializedName("facebook")
    @Expose
    private String facebook;
    @SerializedName("google_analytics_key")
    @Expose
    private String googleAnalyticsKey;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("main_image")
    @Expose
    private String mainImage;
    @SerializedName("main_localization")
    @Expose
    private String mainLocalization;
    @SerializedName("mobilesdkappid")
    @Expose
    private String mobileSdkAppId;
    @SerializedName("notification_frequency")
    @Expose
    private String notificationFrequency;
    /**
     * Stored as the display name sent in the JSON, such as "Open Sans"; getFont maps it to a
     * FontFamily constant.
     */
    @SerializedName("font")
    @Expose
    private String font;
    @SerializedName("sensorberg_api_key")
    @Expose
    private String sensorbergApiKey;
    /**
     * Nothing initialises this list, unlike slider, so it is null when the JSON has no "modules"
     * key.
     */
    @SerializedName("modules")
    @Expose
    private List<MenuModule> modules;
    @SerializedName("update_time")
    @Expose
    private String updateTime;
    @SerializedName("left_menu_colors")
    @Expose
    private ColorPair leftMenuColors;
    @SerializedName("others_elements")
    @Expose
    private ColorPair othersElements;
    @SerializedName("logo_top_bar")
    @Expose
    private String logoTopBar;
    @SerializedName("layout_menu_is_on")
    @Expose
    private String layoutMenuIsOn;
    @SerializedName("layout_search_is_on")
    @Expose
    private String layoutSearchIsOn;
    /**
     * Boxed, so it stays null when the key is missing; callers that unbox the getter's result must
     * check for null first.
     */
    @SerializedName("layout_view_first")
    @Expose
    private Integer layoutViewFirst;
    @SerializedName("layout")
    @Expose
    private String layout;
    @SerializedName("layout_fontsize_is_on")
    @Expose
    private String layoutFontsizeIsOn;
    @SerializedName("color_basic")
    @Expose
    private String colorBasic;
    /**
     * Unlike the other colour strings, color1 and color2 are converted without a "#" check;
     * getColor1Value sorts them by length alone.
     */
    @SerializedName("color_1")
    @Expose
    private String color1;
    @SerializedName("color_2")
    @Expose
    private String color2;
    // Starts empty, so UserPreferences.getAppInfo can add the stored slider items to it.
    @SerializedName("slider")
    @Expose
    private List<UrlItem> slider = new ArrayList<>();

    /**
     * Carries no Gson annotations and gets its value only through setEnabled; it is false until
     * that is called.
     */
    private boolean enabled;

    public String getNotificationFrequency() {
        return notificationFrequency;
    }

    public ColorPair getOthersElements() {
        return othersElements;
    }

    public String getPlansType() {
        return plansType;
    }

    public String getSensorbergApiKey() {
        return sensorbergApiKey;
    }

    /**
     * Returns the list itself, not a copy, so adding to it changes this config.
     */
    public List<UrlItem> getSlider() {
        return slider;
    }

    /**
     * 
     * @return
     *     The updateTime
     */
    public String getUpdateTime() {
        return updateTime;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Converts colorAlternative to a packed ARGB int. Both parse attempts catch every exception,
     * so text such as "#GGGGGG" returns 0 instead of throwing.
     */
    public int getColorAlternativeValue() {
        // Null or "" returns 0, which Android treats as fully transparent.
        if(TextUtils.isEmpty(getColorAlternative())) {
            return 0;
        }
        // A "#RRGGBB" value is returned exactly as Color.parseColor gives it, fully opaque and
        // with no reordering.
        if(getColorAlternative().length() == 7 && getColorAlternative().startsWith("#")) {
            try {
                return Color.parseColor(getColorAlternative());
            } catch (Exception e) {
                return 0;
            }
        }
        final int color;
        try {
            // Any other form, such as eight hex digits, is parsed first and then rearranged below.
            color = Color.parseColor(getColorAlternative());
        } catch (Exception e) {
            return 0;
        }
        // Color.parseColor reads eight digits as AARRGGBB, and this call moves each channel one
        // place over, so the text is in effect read as #RRGGBBAA. For example, "#FF000080" parses
        // to alpha 0xFF, red 0x00, green 0x00 and blue 0x80. The call argb(0x80, 0xFF, 0x00, 0x00)
        // then gives red 0xFF at alpha 0x80, a half-transparent red.
        return Color.argb(Color.blue(color),
                Color.alpha(color),
                Color.red(color),
                Color.green(color));
    }

    /**
     * Same steps and results as getColorAlternativeValue, applied to colorApplication.
     */
    public int getColorApplicationValue() {
        if(TextUtils.isEmpty(getColorApplication())) {
            return 0;
        }
        if(getColorApplication().length() == 7 && getColorApplication().startsWith("#")) {
            try {
                return Color.parseColor(getColorApplication());
            } catch (Exception e) {
                return 0;
            }
        }
        final int color;
        try {
            color = Color.parseColor(getColorApplication());
        } catch (Exception e) {
            return 0;
        }
        return Color.argb(Color.blue(color),
                Color.alpha(color),
                Color.red(color),
                Color.green(color));
    }

    public void setColor1(String color1) {
        this.color1 = color1;
    }

    /**
     * Parses first and only then looks at the length, so an unparseable value returns 0 before
     * either branch runs.
     */
    public int getColor1Value() {
        if(TextUtils.isEmpty(color1)) {
            return 0;
        }
        final int color;
        try {
            color = Color.parseColor(color1);
        } catch (Exception e) {
            return 0;
        }
        // Only the length is tested here. A seven-character value that parsed gets alpha 255, so
        // "#336699" becomes 0xFF336699.
        if(color1.length() == 7) {
            return Color.argb(255,
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color));
        } else {
            // Longer values are read as #RRGGBBAA by the same channel shift as
            // getColorAlternativeValue, so "#33669980" gives colour 0x336699 at alpha 0x80.
            return Color.argb(Color.blue(color),
                    Color.alpha(color),
                    Color.red(color),
                    Color.green(color));
        }
    }

    public String getColor1() {
        return color1;
    }

    /**
     * Same rules as getColor1Value, applied to color2.
     */
    public int getColor2Value() {
        if(TextUtils.isEmpty(color2)) {
            return 0;
        }
        final int color;
        try {
            color = Color.parseColor(color2);
        } catch (Exception e) {
            return 0;
        }
        if(color2.length() == 7) {
            return Color.argb(255,
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color));
        } else {
            return Color.argb(Color.blue(color),
                    Color.alpha(color),
                    Color.red(color),
                    Color.green(color));
        }
    }

    public String getColor2() {
        return color2;
    }

    /**
     * 
     * @param facebook
     *     The facebook
     */
    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    /**
     * 
     * @return
     *     The colorApplication
     */
    public String getColorApplication() {
        return colorApplication;
    }

    /**
     * @param googleAnalyticsKey
     *     The google_analitics_key
     */
    public void setGoogleAnalyticsKey(String googleAnalyticsKey) {
        this.googleAnalyticsKey = googleAnalyticsKey;
    }

    /**
     * 
     * @return
     *     The facebook
     */
    public String getFacebook() {
        return facebook;
    }

    /**
     * 
     * @param logo
     *     The logo
     */
    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * @return The google_analitics_key
     */
    public String getGoogleAnalyticsKey() {
        return googleAnalyticsKey;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public void setMainLocalization(String mainLocalization) {
        this.mainLocalization = mainLocalization;
    }

    public void setMobileSdkAppId(String mobileSdkAppId) {
        this.mobileSdkAppId = mobileSdkAppId;
    }

    public void setNotificationFrequency(String nofityFrequency) {
        this.notificationFrequency = nofityFrequency;
    }

    public void setPlansType(String plans_type) {
        this.plansType = plans_type;
    }

    public void setSensorbergApiKey(String sensorbergApiKey) {
        this.sensorbergApiKey = sensorbergApiKey;
    }

    /**
     * 
     * @return
     *     The logo
     */
    public String getLogo() {
        return logo;
    }

    /**
     *
     * @return
     *     The logoTopBar
     */
    public String getLogoTopBar() {
        return logoTopBar;
    }

    /**
     * 
     * @return
     *     The mainImage
     */
    public String getMainImage() {
        return mainImage;
    }

    /**
     * 
     * @return
     *     The main location
     */
    public Location getMainLocation() {
        // Converts the stored localization string with CoordinateParser. The result depends on
        // that converter.
        return CoordinateParser.parseLocation(mainLocalization);
    }

    /**
     * @return the mobile sdk app id
     */
    public String getMobileSdkAppId() {
        return mobileSdkAppId;
    }

    /**
     * 
     * @return
     *     The modules
     */
    public List<MenuModule> getModules() {
        return modules;
    }

    public String getBackground() {
        return background;
    }

    public String getBeaconsUuid() {
        return beaconsUuid;
    }

    public void setColorAlternative(String colorAlternative) {
        this.colorAlternative = colorAlternative;
    }

    public void setColorBasic(String colorBasic) {
        this.colorBasic = colorBasic;
    }

    public String getColorAlternative() {
        return colorAlternative;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public String getColorBasic() {
        return colorBasic;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    /**
     * Returns null when font is empty or is not a name that fromNameOrDefault knows, because
     * fromName passes null as the default.
     */
    public FontFamily getFont() {
        return FontFamily.fromName(font);
    }

    public void setLogoTopBar(String logoTopBar) {
        this.logoTopBar = logoTopBar;
    }

    public String getLayout() {
        return layout;
    }

    /**
     * Each layout switch is read with Boolean.parseBoolean, so only "true" in any letter case
     * gives true; null, "1" or "yes" give false.
     */
    public boolean isLayoutFontsizeIsOn() {
        return Boolean.parseBoolean(layoutFontsizeIsOn);
    }

    public boolean isLayoutMenuIsOn() {
        return Boolean.parseBoolean(layoutMenuIsOn);
    }

    public boolean isLayoutSearchIsOn() {
        return Boolean.parseBoolean(layoutSearchIsOn);
    }

    public Integer getLayoutViewFirst() {
        return layoutViewFirst;
    }

    public ColorPair getLeftMenuColors() {
        return leftMenuColors;
    }

    /**
     * Returns {@link File} for provided {@link Icon} value.
     * @param value one of {@link Icon} values
     * @return {@link File} for locally saved svg icon
     */
    public static File getIconFile(Icon value) {
        // A null icon returns null before FileStorage is touched. Otherwise the enum constant's
        // name, such as "i_hamburger", is the file name looked up in the SVGs media folder, so
        // renaming a constant changes which file is found.
        if (value == null) return null;
        return FileStorage.peekInstance().getFile(value.toString(), FileStorage.MediaFolder.SVGs);
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setColor2(String color2) {
        this.color2 = color2;
    }

    public void setColorApplication(String colorApplication) {
        this.colorApplication = colorApplication;
    }
    /**
     * Returns {@link File} for provided icon name.
     * @param value icon name
     * @return {@link File} for locally saved svg icon
     */
    public static File getIconFile(String value) {
        // Passes the name straight to FileStorage with no null check of its own.
        return FileStorage.peekInstance().getFile(value, FileStorage.MediaFolder.SVGs);
    }

    public void setOthersElements(ColorPair othersElements) {
        this.othersElements = othersElements;
    }

    public void setLayoutViewFirst(Integer layoutViewFirst) {
        this.layoutViewFirst = layoutViewFirst;
    }

    public void setLayoutMenuIsOn(String layoutMenuIsOn) {
        this.layoutMenuIsOn = layoutMenuIsOn;
    }

    public void setLayoutSearchIsOn(String layoutSearchIsOn) {
        this.layoutSearchIsOn = layoutSearchIsOn;
    }

    public void setLayoutFontsizeIsOn(String layoutFontsizeIsOn) {
        this.layoutFontsizeIsOn = layoutFontsizeIsOn;
    }

    public void setModules(List<MenuModule> modules) {
        this.modules = modules;
    }

    public void setLeftMenuColors(ColorPair leftMenuColors) {
        this.leftMenuColors = leftMenuColors;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setBeaconsUuid(String beaconsUuid) {
        this.beaconsUuid = beaconsUuid;
    }

    /**
     * The constant names do not always equal the names sent in JSON; fromNameOrDefault holds the
     * mapping between them.
     */
    public enum FontFamily
    {
        openSans,
        merriweather,
        roboto,
        lato,
        sourceSansPro,
        AlegreyaSans,
        CormorantGaramond,
        Exo2,
        LibreFranklin,
        Montserrat,
        Poppins,
        Raleway,
        TitilliumWeb,
        Oswald;

        public static FontFamily fromName(String value) {
            return fromNameOrDefault(value, null);
        }
        public static FontFamily fromNameOrDefault(String value, FontFamily defaultValue) {
            // Null or empty text returns the caller's default.
            if (TextUtils.isEmpty(value)) return defaultValue;
            // Matching ignores letter case but needs the spaces. "open sans" gives openSans, while
            // "OpenSans" or "Exo2" fall through to the default.
            if (value.equalsIgnoreCase("Merriweather")) return merriweather;
            else if (value.equalsIgnoreCase("Roboto")) return roboto;
            else if (value.equalsIgnoreCase("Lato")) return lato;
            else if (value.equalsIgnoreCase("Open Sans")) return openSans;
            else if (value.equalsIgnoreCase("Source Sans Pro")) return sourceSansPro;
            else if (value.equalsIgnoreCase("Alegreya Sans")) return AlegreyaSans;
            else if (value.equalsIgnoreCase("Cormorant Garamond")) return CormorantGaramond;
            else if (value.equalsIgnoreCase("Exo 2")) return Exo2;
            else if (value.equalsIgnoreCase("Libre Franklin")) return LibreFranklin;
            else if (value.equalsIgnoreCase("Montserrat")) return Montserrat;
            else if (value.equalsIgnoreCase("Poppins")) return Poppins;
            else if (value.equalsIgnoreCase("Raleway")) return Raleway;
            else if (value.equalsIgnoreCase("Titillium Web")) return TitilliumWeb;
            else if (value.equalsIgnoreCase("Oswald")) return Oswald;

            // Reached by any name not listed above.
            return defaultValue;
        }
    }
}
