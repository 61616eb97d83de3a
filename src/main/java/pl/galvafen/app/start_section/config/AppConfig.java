/*
 * Holds the app's remote configuration as Gson fills it from the JSON keys named in each
 * @SerializedName, and turns the raw strings into typed values when they are read. Colors arrive
 * as hex strings and leave as ARGB ints, the font name becomes a FontFamily, the string layout
 * flags become booleans, and the main location string goes to CoordinateParser. Nothing is parsed
 * when a value is stored; each getter converts on every call, so a bad value shows up only when it
 * is read. Static helpers look up SVG icon files through the FileStorage instance and need no
 * AppConfig object.
 */
package pl.galvafen.app.start_section.config;

import android.graphics.Color;
import android.location.Location;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.location.CoordinateParser;
import app.storage.FileStorage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pl.galvafen.app.start_section.b.a.ColorScheme;
import pl.galvafen.app.start_section.b.a.IconType;
import pl.galvafen.app.start_section.b.a.MediaUrl;
import pl.galvafen.app.start_section.b.a.ModuleConfig;

/**
 * Setters store strings as given, so code that builds a config by hand must use the formats the
 * getters parse: hex colors, "true" or "false" flags, and the display font names listed in
 * FontFamily.fromName.
 */
public class AppConfig {

    @Expose
    @SerializedName("notification_frequency")
    private String notificationFrequency;
    @Expose
    @SerializedName("others_elements")
    private ColorScheme othersElements;
    @Expose
    @SerializedName("plans_type")
    private String plansType;
    @Expose
    @SerializedName("sensorberg_api_key")
    private String sensorbergApiKey;
    // Starts empty, so UserPreferences.getAppInfo can add the stored slider items to it.
    @Expose
    @SerializedName("slider")
    private List<MediaUrl> slider = new ArrayList<>();
    private boolean ready;
    @Expose
    @SerializedName("update_time")
    private String updateTime;

    public String getNotificationFrequency() {
        return this.notificationFrequency;
    }

    public ColorScheme getOthersElements() {
        return this.othersElements;
    }

    public String getPlansType() {
        return this.plansType;
    }

    public String getSensorbergApiKey() {
        return this.sensorbergApiKey;
    }

    public List<MediaUrl> getSlider() {
        return this.slider;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public boolean isReady() {
        return this.ready;
    }

    public void setNotificationFrequency( String notificationFrequency) {
        this.notificationFrequency = notificationFrequency;
    }

    public void setPlansType( String plansType) {
        this.plansType = plansType;
    }

    public void setSensorbergApiKey( String sensorbergApiKey) {
        this.sensorbergApiKey = sensorbergApiKey;
    }

    /**
     * Layout flags are kept as raw strings and read back with Boolean.parseBoolean, so only "true"
     * in any letter case switches one on.
     */
    public void setLayoutMenuOn( String layoutMenuOn) {
        this.layoutMenuOn = layoutMenuOn;
    }

    public void setLayoutSearchOn( String layoutSearchOn) {
        this.layoutSearchOn = layoutSearchOn;
    }

    public void setLayoutFontsizeOn( String layoutFontsizeOn) {
        this.layoutFontsizeOn = layoutFontsizeOn;
    }
    @Expose
    @SerializedName("beacons_uuid")
    private String beaconsUuid;
    @Expose
    @SerializedName("background")
    private String background;
    @Expose
    @SerializedName("color_application")
    private String colorApplication;
    @Expose
    @SerializedName("color_alternative")
    private String colorAlternative;
    @Expose
    @SerializedName("color_basic")
    private String colorBasic;
    @Expose
    @SerializedName("color_1")
    private String color1;
    @Expose
    @SerializedName("color_2")
    private String color2;
    @Expose
    @SerializedName(value = "font")
    private String font;
    @Expose
    @SerializedName("google_analytics_key")
    private String googleAnalyticsKey;
    @Expose
    @SerializedName("facebook")
    private String facebook;
    @Expose
    @SerializedName("logo")
    private String logo;
    @Expose
    @SerializedName("logo_top_bar")
    private String logoTopBar;
    @Expose
    @SerializedName("main_image")
    private String mainImage;
    @Expose
    @SerializedName("main_localization")
    private String mainLocalization;
    @Expose
    @SerializedName("mobilesdkappid")
    private String mobileSdkAppId;
    @Expose
    @SerializedName("modules")
    private List<ModuleConfig> modules;
    @Expose
    @SerializedName("layout")
    private String layout;

    /**
     * An Integer rather than an int, so a key missing from the JSON leaves it null and callers of
     * getLayoutViewFirst must allow for that.
     */
    @Expose
    @SerializedName("layout_view_first")
    private Integer layoutViewFirst;
    @Expose
    @SerializedName("left_menu_colors")
    private ColorScheme leftMenuColors;
    @Expose
    @SerializedName("layout_fontsize_is_on")
    private String layoutFontsizeOn;
    @Expose
    @SerializedName("layout_menu_is_on")
    private String layoutMenuOn;
    @Expose
    @SerializedName("layout_search_is_on")
    private String layoutSearchOn;

    /**
     * Does nothing, so every reference field starts null except slider, and ready starts false,
     * until Gson or the setters fill them.
     */
    public AppConfig() {
    }

    /**
     * Returns 0 for a null, empty or unparsable value. A seven-character value starting with #
     * goes straight to Color.parseColor, which makes it opaque, e.g. "#336699" gives 0xFF336699;
     * any other parsable value gets its channels rotated below.
     */
    public int getColorAlternativeArgb() {
        if (TextUtils.isEmpty(getColorAlternative()))return 0;

        if(getColorAlternative().length() == 7 && getColorAlternative().startsWith("#")){
            try {
                return Color.parseColor(getColorAlternative());
            } catch (Exception e) {
                return 0;
            }
        }

        int rgba;
        try {
            // Example: "#11223380" (red 0x11, green 0x22, blue 0x33, alpha 0x80) parses as
            // 0x11223380, so alpha() sees 0x11 and blue() sees 0x80, and the rotation rebuilds
            // 0x80112233.
            rgba = Color.parseColor(getColorAlternative());
        } catch (Exception e) {
            return 0;
        }
        // The value is read as #RRGGBBAA, so the channels are shifted back into ARGB order
        return Color.argb(
                Color.blue(rgba),
                Color.alpha(rgba),
                Color.red(rgba),
                Color.green(rgba));
    }

    /**
     * Same conversion as getColorAlternativeArgb, applied to colorApplication.
     */
    public int getColorApplicationArgb() {
        if (TextUtils.isEmpty(getColorApplication()))return 0;

        if(getColorApplication().length() == 7 && getColorApplication().startsWith("#")){
            try {
                return Color.parseColor(getColorApplication());
            } catch (Exception e) {
                return 0;
            }
        }

        int rgba;
        try {
            rgba = Color.parseColor(getColorApplication());
        } catch (Exception e) {
            return 0;
        }
        // The value is read as #RRGGBBAA, so the channels are shifted back into ARGB order
        return Color.argb(
                Color.blue(rgba),
                Color.alpha(rgba),
                Color.red(rgba),
                Color.green(rgba));
    }

    public void setBeaconsUuid( String beaconsUuid) {
        this.beaconsUuid = beaconsUuid;
    }

    public void setColor1( String color1) {
        this.color1 = color1;
    }

    /**
     * Like the two methods above, a malformed seven-character value yields 0 instead of
     * throwing.
     */
    public int getColor1Argb() {
        if(TextUtils.isEmpty(color1))return 0;
        int rgb;
        try {
            rgb = Color.parseColor(color1);
        } catch (Exception e) {
            return 0;
        }
        // #RRGGBB is made opaque; longer values are read as #RRGGBBAA
        if (color1.length() == 7) return Color.argb(255, Color.red(rgb), Color.green(rgb), Color.blue(rgb));
        return Color.argb(Color.blue(rgb), Color.alpha(rgb), Color.red(rgb), Color.green(rgb));
    }

    public String getColor1() {
        return this.color1;
    }

    /**
     * Same steps as getColor1Argb on color2, e.g. "#336699" gives 0xFF336699 and "#33669980" gives
     * 0x80336699.
     */
    public int getColor2Argb() {
        if(TextUtils.isEmpty(color2))return 0;
        int rgb;
        try {
            rgb = Color.parseColor(color2);
        } catch (Exception e) {
            return 0;
        }
        // #RRGGBB is made opaque; longer values are read as #RRGGBBAA
        if (color2.length() == 7) return Color.argb(255, Color.red(rgb), Color.green(rgb), Color.blue(rgb));
        return Color.argb(Color.blue(rgb), Color.alpha(rgb), Color.red(rgb), Color.green(rgb));
    }

    public String getColor2() {
        return this.color2;
    }

    public void setFacebook( String facebook) {
        this.facebook = facebook;
    }

    public String getColorApplication() {
        return this.colorApplication;
    }

    public void setGoogleAnalyticsKey( String googleAnalyticsKey) {
        this.googleAnalyticsKey = googleAnalyticsKey;
    }

    public String getFacebook() {
        return this.facebook;
    }

    public void setLogo( String logo) {
        this.logo = logo;
    }

    public String getGoogleAnalyticsKey() {
        return this.googleAnalyticsKey;
    }

    public void setMainImage( String mainImage) {
        this.mainImage = mainImage;
    }

    public void setMainLocalization( String mainLocalization) {
        this.mainLocalization = mainLocalization;
    }

    public void setMobileSdkAppId( String mobileSdkAppId) {
        this.mobileSdkAppId = mobileSdkAppId;
    }

    public String getLogo() {
        return logo;
    }

    public String getLogoTopBar() {
        return logoTopBar;
    }

    public String getMainImage() {
        return mainImage;
    }

    /**
     * The stored mainLocalization string is never replaced; CoordinateParser parses it again on
     * each call.
     */
    public Location getMainLocation() {
        return CoordinateParser.parseLocation(mainLocalization);
    }

    public String getMobileSdkAppId() {
        return mobileSdkAppId;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this config; it is
     * null until the JSON or setModules supplies one.
     */
    public List<ModuleConfig> getModules() {
        return modules;
    }

    public String getBackground() {
        return background;
    }

    public String getBeaconsUuid() {
        return beaconsUuid;
    }

    public String getColorAlternative() {
        return colorAlternative;
    }

    public void setColorAlternative( String colorAlternative) {
        this.colorAlternative = colorAlternative;
    }

    public String getColorBasic() {
        return colorBasic;
    }

    public void setColorBasic( String colorBasic) {
        this.colorBasic = colorBasic;
    }

    /**
     * Converts with no default, so an empty or unknown name, such as "OpenSans" without the space,
     * gives null.
     */
    public FontFamily getFont() {
        return FontFamily.fromName(font);
    }

    public void setFont( String font) {
        this.font = font;
    }

    public void setLogoTopBar( String logoTopBar) {
        this.logoTopBar = logoTopBar;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout( String layout) {
        this.layout = layout;
    }

    public Integer getLayoutViewFirst() { return layoutViewFirst;}

    /**
     * Boolean.parseBoolean returns false for null, "1" or "yes", so a missing key means off; the
     * two getters below read their flags the same way.
     */
    public boolean isLayoutFontsizeOn() {
        return Boolean.parseBoolean(layoutFontsizeOn);
    }

    public boolean isLayoutMenuOn() {
        return Boolean.parseBoolean(layoutMenuOn);
    }

    public boolean isLayoutSearchOn2() {
        return Boolean.parseBoolean(layoutSearchOn);
    }

    public ColorScheme getLeftMenuColors() {
        return leftMenuColors;
    }

    /**
     * A null key returns null before storage is touched; otherwise key.toString() is the file name
     * looked up in the SVGs media folder.
     */
    public static File getIconFile( IconType key) {
        if(key == null)return null;
        return FileStorage.peekInstance().getFile(key.toString(), FileStorage.MediaFolder.SVGs);
    }

    public void setBackground( String background) {
        this.background = background;
    }

    public void setColor2( String color2) {
        this.color2 = color2;
    }

    public void setColorApplication( String colorApplication) {
        this.colorApplication = colorApplication;
    }

    /**
     * Same lookup as getIconFile, but the name is passed to FileStorage as given, with no null
     * check.
     */
    public static File getIconFileByName( String iconName) {
        return FileStorage.peekInstance().getFile(iconName, FileStorage.MediaFolder.SVGs);
    }

    public void setOthersElements(ColorScheme othersElements) {
        this.othersElements = othersElements;
    }

    public void setLayoutViewFirst(Integer layoutViewFirst) {
        this.layoutViewFirst = layoutViewFirst;
    }

    public void setModules(List<ModuleConfig> modules) {
        this.modules = modules;
    }

    public void setLeftMenuColors(ColorScheme leftMenuColors) {
        this.leftMenuColors = leftMenuColors;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Constant names differ from the names in the JSON, so fromName maps each display name by
     * hand; a new font needs both a constant and a branch there.
     */
    public enum FontFamily {openSans, merriweather, roboto, lato, sourceSansPro, AlegreyaSans, CormorantGaramond,
        Exo2, LibreFranklin, Montserrat, Poppins, Raleway, TitilliumWeb, Oswald;

        /**
         * The default passed on is null, so an empty or unknown name yields null.
         */
        public static FontFamily fromName( String name) {
            return FontFamily.fromName(name, null);
        }

        /**
         * Compares case-insensitively against display names including their spaces, e.g. "open
         * sans" gives openSans and "EXO 2" gives Exo2; a null, empty or unmatched name returns
         * defaultValue.
         */
        public static FontFamily fromName( String name,  FontFamily defaultValue) {
            if (TextUtils.isEmpty(name)) return defaultValue;
            else if (name.equalsIgnoreCase("Merriweather")) return merriweather;
            else if (name.equalsIgnoreCase("Roboto")) return roboto;
            else if (name.equalsIgnoreCase("Lato")) return lato;
            else if (name.equalsIgnoreCase("Open Sans")) return openSans;
            else if (name.equalsIgnoreCase("Source Sans Pro")) return sourceSansPro;
            else if (name.equalsIgnoreCase("Alegreya Sans")) return AlegreyaSans;
            else if (name.equalsIgnoreCase("Cormorant Garamond")) return CormorantGaramond;
            else if (name.equalsIgnoreCase("Exo 2")) return Exo2;
            else if (name.equalsIgnoreCase("Libre Franklin")) return LibreFranklin;
            else if (name.equalsIgnoreCase("Montserrat")) return Montserrat;
            else if (name.equalsIgnoreCase("Poppins")) return Poppins;
            else if (name.equalsIgnoreCase("Raleway")) return Raleway;
            else if (name.equalsIgnoreCase("Titillium Web")) return TitilliumWeb;
            else if (name.equalsIgnoreCase("Oswald")) return Oswald;
            return defaultValue;
        }
    }
}
