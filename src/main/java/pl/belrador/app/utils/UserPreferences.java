/*
 * Wraps one private SharedPreferences file that holds app-wide settings and cached server
 * configuration, keyed by the PreferenceKey enum, whose names are the stored keys. Scalar values
 * go through put, which picks the editor method by runtime type and removes the key when given
 * null. Reads go through typed getters with defaults. Structured values (the language list, the
 * current language, and the configuration's slider, modules, colour pairs and SVG icon map) are
 * stored as Gson JSON strings and decoded on read, with fallbacks when nothing is stored. The
 * current language and the configuration are also kept in instance fields, so a read after a set
 * on the same instance returns that same object instead of rebuilding it.
 */
package pl.belrador.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import pl.belrador.app.start_section.model.menu.ColorPair;
import pl.belrador.app.start_section.model.menu.UrlItem;
import pl.belrador.app.start_section.model.config.CaseInsensitiveKey;
import pl.belrador.app.start_section.model.config.IconMappedConfig;

/**
 * Class used for global preferences and cached values.
 */
public class UserPreferences {

    /**
     * Name of the preferences file; every instance opens the same file, so separate instances
     * share stored values but not the in-memory fields below.
     */
    private final String prefsName = "USER_PREFERENCES";

    private SharedPreferences prefs;


    /**
     * Kept only so isLoginRequired can reach the session store.
     */
    private Context context;

    public UserPreferences(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * Set of keys
     */
    public enum PreferenceKey {
        /**
         * Each constant's toString (its name, as nothing here overrides it) is the literal storage
         * key, so renaming a constant leaves values saved under the old name unreachable.
         */
        APP_LAST_UPDATE,
        APP_LAST_NOTIFICATION_UPDATE,
        APP_LAST_NOTIFICATION_UPDATE_FIX,
        APP_IS_UP_TO_DATE,
        APP_INTRO_START,

        APP_INFO_DOWNLOAD_MODE,
        APP_INFO_LOCATION,
        APP_INFO_GOOGLE_ANALYTICS,
        APP_INFO_SENSORBERG,
        APP_INFO_FACEBOOK,
        APP_INFO_GOOGLE_ANALYTICS_APP_ID,
        APP_INFO_NOTIFICATION,
        APP_INFO_BEACON_UUID,
        APP_INFO_MODUL_PLANOW,
        APP_INFO_UKLAD,
        APP_INFO_LOGO,
        APP_INFO_LOGO_TOP_BAR,
        APP_INFO_BACKGROUND,
        APP_INFO_START_BACKGROUND,
        APP_INFO_APLA_COLOR,
        APP_INFO_PRIMARY_COLOR,
        APP_INFO_ALTERNATIVE_COLOR,
        APP_INFO_FONT,
        APP_INFO_COLOR_1,
        APP_INFO_COLOR_2,
        APP_INFO_SVG,
        APP_INFO_CAROUSEL,
        APP_INFO_MODULES,
        APP_INFO_OTHER_COLORS,
        APP_INFO_LEFT_MENU_COLORS,
        APP_INFO_MENU_IS_ON,
        APP_INFO_FONTSIZE_IS_ON,
        APP_INFO_SEARCH_IS_ON,
        APP_INFO_FIRST_VIEW,

        APP_LANG,
        APP_LANG_CURRENT,
        APP_LANG_LAST_UPDATE,

        CAL_YEAR,
        CAL_MONTH
    }

    public String getString(UserPreferences.PreferenceKey key, String defaultValue) {
        return prefs.getString(key.toString(), defaultValue);
    }

    public String getString(UserPreferences.PreferenceKey key) {
        // Returns null when the key was never stored or was removed by put with a null value.
        return prefs.getString(key.toString(), null);
    }

    public boolean getBoolean(UserPreferences.PreferenceKey key, boolean defaultValue) {
        return prefs.getBoolean(key.toString(), defaultValue);
    }

    public int getInt(PreferenceKey key) {
        // A missing key reads as 0, the same as a stored 0, so callers cannot tell the two apart.
        return prefs.getInt(key.toString(), 0);
    }

    public int getInt(UserPreferences.PreferenceKey key, int defaultValue) {
        return prefs.getInt(key.toString(), defaultValue);
    }

    public CaseInsensitiveKey getCurrentAppLang() {
        // Only a value set through setCurrentAppLang on this instance is cached; the stored JSON
        // decoded below is returned but not assigned to currentLang, so each call until then
        // decodes again.
        if (currentLang != null) {
            return currentLang;
        }
        CaseInsensitiveKey langCurrent = null;
        try {
            Gson gson = new Gson();
            // With nothing stored, getString gives null and Gson returns null for null input, so
            // the method returns null rather than throwing.
            langCurrent = gson.fromJson(getString(PreferenceKey.APP_LANG_CURRENT), CaseInsensitiveKey.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return langCurrent;
    }

    public boolean isIntroShown() {
        // Defaults to true, so an install that never called setIntroShown reports the intro as
        // shown.
        return getBoolean(PreferenceKey.APP_INTRO_START, true);
    }

    /**
     * True when the stored user token is empty, as the start screen leaves it after the server
     * rejected the token.
     */
    public boolean isLoginRequired() {
        return UserSessionStore.getInstance(context).getUserToken(context).isEmpty();
    }

    public List<CaseInsensitiveKey> getAppLangs() {
        LangList langList = null;
        try {
            Gson gson = new Gson();
            // Missing key or undecodable JSON leaves langList null; the fallback below then yields
            // an empty list rather than null.
            langList = gson.fromJson(getString(PreferenceKey.APP_LANG), LangList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (langList == null) {
            langList = new LangList();
        }
        return langList.languages;
    }

    /**
     * Wrapper that gives the language list a named JSON field, e.g. {"languages":[...]}, so the
     * stored shape matches what getAppLangs decodes.
     */
    private class LangList {
        public List<CaseInsensitiveKey> languages;

        public LangList() {
            languages = new LinkedList<>();
        }
    }

    public void setAppLangs(List<CaseInsensitiveKey> newIds) {
        LangList langList = new LangList();
        if (newIds != null) {
            // A null argument keeps the constructor's empty list, so the stored JSON becomes an
            // empty languages array, not a removed key.
            langList.languages = newIds;
        }
        Gson gson = new Gson();
        put(PreferenceKey.APP_LANG, gson.toJson(langList));
    }

    /**
     * In-memory copy of the current language, also used to skip rewriting storage when the same
     * language is set again.
     */
    private CaseInsensitiveKey currentLang;
    public void setCurrentAppLang(CaseInsensitiveKey current) {
        // Equality relies on CaseInsensitiveKey.equals; an equal value returns early without any
        // storage write or log line.
        if (this.currentLang != null && this.currentLang.equals(current)) {
            return;
        }
        // The cache is updated before the write, so getCurrentAppLang returns the new value even
        // if the commit below fails.
        this.currentLang = current;
        Gson gson = new Gson();
        String currentJson = null;
        try {
            currentJson = gson.toJson(current);
        } catch (Exception e) {
            e.printStackTrace();
        }
        put(PreferenceKey.APP_LANG_CURRENT, currentJson);
        Log.i("UserPreferences", "setCurrentAppLang: setting: " +current.getValue());
    }

    public void setIntroShown(boolean b) {
        put(UserPreferences.PreferenceKey.APP_INTRO_START, b);
    }

    public boolean removeKeys(UserPreferences.PreferenceKey... keys) {
        // Nothing to remove counts as success and no editor is opened.
        if (keys == null || keys.length == 0) {
            return true;
        }
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < keys.length; i++) {
            if (keys[i] == null) {
                continue;
            }
            editor.remove(keys[i].toString());
        }
        // All removals share one editor and one synchronous commit, so they are written together
        // and the result reflects the whole batch.
        return editor.commit();
    }


    /**
     * Cached configuration shared by setAppInfo and getAppInfo; once set or built, getAppInfo
     * returns this object without reading storage.
     */
    private IconMappedConfig appInfo;
    public boolean put(UserPreferences.PreferenceKey key, Object value) {
        if (key == null) {
            return false;
        }
        // Null means delete: setAppInfo relies on this, so a configuration field that is null
        // removes its key and reads back as null or the getter default.
        if (value == null) {
            return removeKeys(key);
        }

        SharedPreferences.Editor editor = prefs.edit();

        // Types other than String, Float, Integer, Long and Boolean match no branch, yet commit
        // still runs and its result is returned, so such a value is silently not stored.
        if (value instanceof String) {
            editor.putString(key.toString(), (String) value);
        } else if (value instanceof Float) {
            editor.putFloat(key.toString(), (float) value);
        } else if (value instanceof Integer) {
            editor.putInt(key.toString(), (int) value);
        } else if (value instanceof Long) {
            editor.putLong(key.toString(), (long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key.toString(), (boolean) value);
        }

        // Each put commits on its own, so setAppInfo performs one synchronous disk write per
        // field.
        return editor.commit();
    }

    public void setAppInfo(IconMappedConfig appInfo) {
        if (appInfo == null) {
            return;
        }
        // Cached before the writes, so later getAppInfo calls return this object rather than the
        // stored copy.
        this.appInfo = appInfo;

        put(PreferenceKey.APP_INFO_LOCATION, appInfo.getMainLocation());
        put(PreferenceKey.APP_INFO_GOOGLE_ANALYTICS, appInfo.getGoogleAnalyticsKey());
        put(PreferenceKey.APP_INFO_GOOGLE_ANALYTICS_APP_ID, appInfo.getMobileSdkAppId());
        put(PreferenceKey.APP_INFO_NOTIFICATION, appInfo.getNotificationFrequency());
        put(PreferenceKey.APP_INFO_BEACON_UUID, appInfo.getBeaconsUuid());
        put(PreferenceKey.APP_INFO_FACEBOOK, appInfo.getFacebook());
        put(PreferenceKey.APP_INFO_SENSORBERG, appInfo.getSensorbergApiKey());
        put(PreferenceKey.APP_INFO_MODUL_PLANOW, appInfo.getPlansType());
        put(PreferenceKey.APP_INFO_UKLAD, appInfo.getLayout());
        put(PreferenceKey.APP_INFO_LOGO, appInfo.getLogo());
        put(PreferenceKey.APP_INFO_LOGO_TOP_BAR, appInfo.getLogoTopBar());
        put(PreferenceKey.APP_INFO_BACKGROUND, appInfo.getBackground());
        put(PreferenceKey.APP_INFO_START_BACKGROUND, appInfo.getMainImage());
        put(PreferenceKey.APP_INFO_APLA_COLOR, appInfo.getColorApplication());
        put(PreferenceKey.APP_INFO_MENU_IS_ON, appInfo.isLayoutMenuIsOn());
        // Read back with getInt, so the value given here must be an Integer for getAppInfo to
        // recover it.
        put(PreferenceKey.APP_INFO_FIRST_VIEW, appInfo.getLayoutViewFirst());
        put(PreferenceKey.APP_INFO_FONTSIZE_IS_ON, appInfo.isLayoutFontsizeIsOn());
        put(PreferenceKey.APP_INFO_SEARCH_IS_ON, appInfo.isLayoutSearchIsOn());
        put(PreferenceKey.APP_INFO_PRIMARY_COLOR, appInfo.getColorBasic());
        put(PreferenceKey.APP_INFO_ALTERNATIVE_COLOR, appInfo.getColorAlternative());
        put(PreferenceKey.APP_INFO_FONT, appInfo.getFont());
        put(PreferenceKey.APP_INFO_COLOR_1, appInfo.getColor1());
        put(PreferenceKey.APP_INFO_COLOR_2, appInfo.getColor2());

        Gson gson = new Gson();

        // These four collections are stored as JSON strings; getAppInfo decodes them with matching
        // types (UrlItem array, ColorPair twice, and the schema list type).
        put(PreferenceKey.APP_INFO_CAROUSEL, gson.toJson(appInfo.getSlider()));
        put(PreferenceKey.APP_INFO_MODULES, gson.toJson(appInfo.getModules()));
        put(PreferenceKey.APP_INFO_OTHER_COLORS, gson.toJson(appInfo.getOthersElements()));
        put(PreferenceKey.APP_INFO_LEFT_MENU_COLORS, gson.toJson(appInfo.getLeftMenuColors()));

        // The icon map is copied into a list of key/value entries, dropping any entry with a null
        // key; for example {"home": "<svg..>", null: "x"} is stored as one entry.
        SvgInfo svgInfo = new SvgInfo();
        if (appInfo.getMapIconsSvg() != null) {
            for (Map.Entry<String, String> en : appInfo.getMapIconsSvg().entrySet()) {
                if (en.getKey() == null) {
                    continue;
                }
                svgInfo.entries.add(new SvgEntry(en.getKey(), en.getValue()!=null?en.getValue():null));
            }
        }
        put(PreferenceKey.APP_INFO_SVG, gson.toJson(svgInfo));
    }

    public IconMappedConfig getAppInfo() {
        if (this.appInfo != null) {
            return appInfo;
        }
        // Assigned to the field before it is filled, so this rebuilt object becomes the cache for
        // all later calls on this instance.
        appInfo = new IconMappedConfig();

        String mainLocation = getString(PreferenceKey.APP_INFO_LOCATION);
        appInfo.setMainLocalization(mainLocation);

        String googleAnalytics = getString(PreferenceKey.APP_INFO_GOOGLE_ANALYTICS);
        appInfo.setGoogleAnalyticsKey(googleAnalytics);

        String mobileSdkAppId = getString(PreferenceKey.APP_INFO_GOOGLE_ANALYTICS_APP_ID);
        appInfo.setMobileSdkAppId(mobileSdkAppId);

        String notificationFrequency = getString(PreferenceKey.APP_INFO_NOTIFICATION);
        appInfo.setNotificationFrequency(notificationFrequency);

        String beaconsUuid = getString(PreferenceKey.APP_INFO_BEACON_UUID);
        appInfo.setBeaconsUuid(beaconsUuid);

        String facebook = getString(PreferenceKey.APP_INFO_FACEBOOK);
        appInfo.setFacebook(facebook);

        String sensorbergApiKey = getString(PreferenceKey.APP_INFO_SENSORBERG);
        appInfo.setSensorbergApiKey(sensorbergApiKey);

        String plansType = getString(PreferenceKey.APP_INFO_MODUL_PLANOW);
        appInfo.setPlansType(plansType);

        String layout = getString(PreferenceKey.APP_INFO_UKLAD);
        appInfo.setLayout(layout);

        String logo = getString(PreferenceKey.APP_INFO_LOGO);
        appInfo.setLogo(logo);

        String logoTopBar = getString(PreferenceKey.APP_INFO_LOGO_TOP_BAR);
        appInfo.setLogoTopBar(logoTopBar);

        String background = getString(PreferenceKey.APP_INFO_BACKGROUND);
        appInfo.setBackground(background);

        String mainImage = getString(PreferenceKey.APP_INFO_START_BACKGROUND);
        appInfo.setMainImage(mainImage);

        // 0 is used when no first-view value was stored.
        int layoutFirstView = getInt(PreferenceKey.APP_INFO_FIRST_VIEW, 0);
        appInfo.setLayoutViewFirst(layoutFirstView);

        // setAppInfo stores the three switches as booleans.
        appInfo.setLayoutMenuIsOn(String.valueOf(getBoolean(PreferenceKey.APP_INFO_MENU_IS_ON, false)));
        appInfo.setLayoutFontsizeIsOn(String.valueOf(getBoolean(PreferenceKey.APP_INFO_FONTSIZE_IS_ON, false)));
        appInfo.setLayoutSearchIsOn(String.valueOf(getBoolean(PreferenceKey.APP_INFO_SEARCH_IS_ON, false)));

        String colorApplication = getString(PreferenceKey.APP_INFO_APLA_COLOR);
        appInfo.setColorApplication(colorApplication);

        String colorBasic = getString(PreferenceKey.APP_INFO_PRIMARY_COLOR);
        appInfo.setColorBasic(colorBasic);

        String colorAlternative = getString(PreferenceKey.APP_INFO_ALTERNATIVE_COLOR);
        appInfo.setColorAlternative(colorAlternative);

        String font = getString(PreferenceKey.APP_INFO_FONT);
        appInfo.setFont(font);

        String color1 = getString(PreferenceKey.APP_INFO_COLOR_1);
        appInfo.setColor1(color1);

        String color2 = getString(PreferenceKey.APP_INFO_COLOR_2);
        appInfo.setColor2(color2);

        /*
         * tutaj rozkodowanie z JSON'a
         */
        {
// rozkodowanie Slidera
            UrlItem[] slidersArr = null;
            // An empty default means nothing is stored; Gson returns null for empty input, so the
            // slider is simply left as the new config's list.
            String slidersJson = getString(PreferenceKey.APP_INFO_CAROUSEL, "");
            try {
                Gson gson = new Gson();
                slidersArr = gson.fromJson(slidersJson, UrlItem[].class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (slidersArr != null) {
                for (UrlItem item : slidersArr) {
                    // Items are appended to the list the fresh config returns from getSlider
                    // rather than replacing it.
                    appInfo.getSlider().add(item);
                }
            }

            Gson gson = new Gson();
            String othJson = getString(PreferenceKey.APP_INFO_OTHER_COLORS, "");
            ColorPair colorPair = gson.fromJson(othJson, ColorPair.class);
            // When nothing is stored, Gson yields null and a default pair is used: click colour
            // #ffffff and pictogram colour #000000. The left-menu pair below uses the same
            // defaults.
            if (colorPair == null) {
                colorPair = new ColorPair();
                colorPair.setColorClick("#ffffff");
                colorPair.setColorPictogram("#000000");
            }
            appInfo.setOthersElements(colorPair);


            String leftMenuJson = getString(PreferenceKey.APP_INFO_LEFT_MENU_COLORS, "");
            colorPair = gson.fromJson(leftMenuJson, ColorPair.class);
            if (colorPair == null) {
                colorPair = new ColorPair();
                colorPair.setColorClick("#ffffff");
                colorPair.setColorPictogram("#000000");
            }
            appInfo.setLeftMenuColors(colorPair);

            try {
                String modulesJson = getString(PreferenceKey.APP_INFO_MODULES, "");
                // The untyped List is built using the Type supplied by SchemaListTypeToken, which
                // tells Gson what element class to create.
                List mods = gson.fromJson(modulesJson, new SchemaListTypeToken(this).getType());
                appInfo.setModules(mods);
            } catch (Exception e) {
                e.printStackTrace();
            }

            SvgInfo svgInfo = null;
            String iconsSvgJson = getString(PreferenceKey.APP_INFO_SVG);
            try {
                svgInfo = gson.fromJson(iconsSvgJson, SvgInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With no stored SVG data, svgInfo stays null and the config's icon map is left
            // untouched.
            if (svgInfo != null && svgInfo.entries != null) {
                for (SvgEntry entr : svgInfo.entries) {
                    if (entr != null && entr.key != null) {
                        // The map is created only on the first usable entry, so an empty stored
                        // entry list leaves it as whatever the new config already holds.
                        if (appInfo.getMapIconsSvg() == null) {
                            appInfo.setMapIconsSvg(new HashMap<>());
                        }
                        appInfo.getMapIconsSvg().put(entr.key.toString(), entr.value);
                    }
                }
            }
        }


        return appInfo;
    }

    /**
     * JSON holder for the icon map, mirroring how setAppInfo writes it; the field name entries is
     * part of the stored format.
     */
    private class SvgInfo {
        public List<SvgEntry> entries;

        public SvgInfo() {
            entries = new LinkedList<>();
        }
    }

    /**
     * One icon mapping; key and value are the original map's key and value, and the value may be
     * null.
     */
    private class SvgEntry {
        public String key;
        public String value;

        public SvgEntry(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

}
