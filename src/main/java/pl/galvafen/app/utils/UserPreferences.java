/*
 * Persists app settings in the Android SharedPreferences file "USER_PREFERENCES", keyed by the
 * names of the PrefKey constants. put2 is the main write path: it commits one key at a time and
 * turns a null value into removal, while the typed getters fall back to null, zero or a caller
 * default. The language list, the current language, the carousel, the modules, the colour schemes
 * and the SVG icons are stored as Gson JSON strings, and small private wrapper classes give the
 * lists a fixed JSON shape. setAppInfo spreads the app configuration across the APP_INFO keys and
 * getAppInfo rebuilds it. The configuration is cached in a field after the first set or read; the
 * current language is cached only by setCurrentLang.
 */
package pl.galvafen.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import io.realm.F;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import pl.galvafen.app.start_section.b.a.ColorScheme;
import pl.galvafen.app.start_section.b.a.MediaUrl;
import pl.galvafen.app.start_section.config.AppConfigWithIcons;
import pl.galvafen.app.start_section.config.CaseInsensitiveString;

public class UserPreferences {

    private final String prefsName = "USER_PREFERENCES";

    /**
     * Private-mode preferences opened once in the constructor; every read and write in this class
     * goes through this instance.
     */
    private SharedPreferences preferences;
    private Context context;
    /**
     * Cache shared by setAppInfo and getAppInfo. Once it is set, getAppInfo returns it without
     * reading storage, and nothing here clears it, so removing APP_INFO keys does not change what
     * getAppInfo returns.
     */
    private AppConfigWithIcons currentAppInfo;

    /**
     * Cache filled only by setCurrentLang. getCurrentLang reads storage while this is null but
     * does not assign the parsed value here.
     */
    private CaseInsensitiveString currentLang;

    /**
     * Values are stored under each constant's toString(), which for this enum is the constant
     * name, so renaming a constant leaves its stored value under the old name.
     */
    public enum PrefKey {

        APP_LAST_UPDATE,

        APP_LAST_NOTIFICATION_UPDATE,

        APP_LAST_NOTIFICATION_UPDATE_FIX,

        APP_IS_UP_TO_DATE,

        // should app show intro on start
        APP_INTRO_START,

        APP_INFO_DOWNLOAD_MODE,

        // all APP_INFO keys hold fields of AppConfigWithIcons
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
        // serialized list of languages
        APP_LANG,
        // current app language
        APP_LANG_CURRENT,
        APP_LANG_LAST_UPDATE,

        CAL_YEAR,
        CAL_MONTH
    }


    public UserPreferences(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * Removes all given keys in one editor and one synchronous commit, skipping null entries. A
     * null or empty argument returns true without opening an editor.
     */
    public boolean remove(PrefKey... keys) {
        if (keys == null || keys.length == 0) {
            return true;
        }
        SharedPreferences.Editor editor = this.preferences.edit();

        for (int i = 0; i < keys.length; i ++) {
            if (keys[i] == null) {
                continue;
            }
            editor.remove(keys[i].toString());
        }
        return editor.commit();
    }

    /**
     * Returns null when the key is absent. A value stored there under a non-string type makes
     * SharedPreferences throw ClassCastException instead.
     */
    public String getString(PrefKey key) {
        return this.preferences.getString(key.toString(), null);
    }

    /**
     * Prefers the cached language. Otherwise the stored JSON is parsed on every call. With no
     * stored value Gson gets null and returns null, and a parse failure is printed and also yields
     * null.
     */
    public CaseInsensitiveString getCurrentLang() {
        if (currentLang != null) {
            return currentLang;
        }
        CaseInsensitiveString lang = null;
        try {
            Gson gson = new Gson();
            lang = gson.fromJson(getString(PrefKey.APP_LANG_CURRENT), CaseInsensitiveString.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lang;
    }

    /**
     * Defaults to true, so the intro shows until setIntroStart(false) has been stored.
     */
    public boolean isIntroStart() {
        return getBooleanOrDefault(PrefKey.APP_INTRO_START, true);
    }

    /**
     * Parses the {"langs":[...]} JSON written by setLangs. A missing value or a parse error falls
     * back to a fresh wrapper, so the caller gets an empty list instead of null.
     */
    public List<CaseInsensitiveString> getLangs() {
        LangWrapper wrapper = null;
        try {
            Gson gson = new Gson();
            wrapper = gson.fromJson(getString(PrefKey.APP_LANG), LangWrapper.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (wrapper == null) {
            wrapper = new LangWrapper();
        }
        return wrapper.langs;
    }

    /**
     * Dispatches on the runtime type to the matching typed put. A value of any other type writes
     * nothing, yet the empty edit is still committed and its result returned. A null value
     * delegates to remove, so storing null clears the key.
     */
    public boolean put2(PrefKey key, Object value) {
        if (key == null) {
            return false;
        }
        if (value == null) {
            return remove(key);
        }
        SharedPreferences.Editor editor = this.preferences.edit();
        if (value instanceof String) {
            editor.putString(key.toString(), (String)value);
        } else if (value instanceof Float) {
            editor.putFloat(key.toString(), (Float)value);
        } else if (value instanceof Integer) {
            editor.putInt(key.toString(), (Integer)value);
        } else if (value instanceof Long) {
            editor.putLong(key.toString(), (Long)value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key.toString(), (Boolean)value);
        }
        return editor.commit();
    }

    public String getStringOrDefault(PrefKey key, String def) {
        return this.preferences.getString(key.toString(), def);
    }


    public boolean getBooleanOrDefault(PrefKey key, boolean def) {
        return this.preferences.getBoolean(key.toString(), def);
    }

    /**
     * Returns 0 for a missing key, so a stored 0 cannot be told apart from an absent one.
     */
    public int getInt(PrefKey key) {
        return this.preferences.getInt(key.toString(), 0);
    }

    public int getIntOrDefault(PrefKey key, int def) {
        return this.preferences.getInt(key.toString(), def);
    }


    /**
     * A null list is stored as an empty list inside the wrapper, so getLangs later returns an
     * empty list for it.
     */
    public void setLangs(List<CaseInsensitiveString> langs) {
        LangWrapper wrapper = new LangWrapper();
        if (langs != null) {
            wrapper.langs = langs;
        }
        Gson gson = new Gson();
        String langsJson = gson.toJson(wrapper);
        put2(PrefKey.APP_LANG, langsJson);
    }

    /**
     * The equality check only compares with the cached value. After a new UserPreferences instance
     * is created the cache is empty, so the first call always writes. When lang is null, Gson
     * produces no JSON and put2 removes the stored key.
     */
    public void setCurrentLang(CaseInsensitiveString lang) {
        if (this.currentLang != null && this.currentLang.equals(lang)) {
            return;
        }
        this.currentLang = lang;

        String langJson = null;
        try {
            Gson gson = new Gson();
            langJson = gson.toJson(lang);
        } catch (Exception e) {
            e.printStackTrace();
        }
        put2(PrefKey.APP_LANG_CURRENT, langJson);
        Log.i("UserPreferences", "setCurrentAppLang: setting: " + lang.getValue());
    }


    public void setIntroStart(boolean start) {
        put2(PrefKey.APP_INTRO_START, start);
    }

    /**
     * Caches info before writing, so getAppInfo returns this object even if a commit fails. Each
     * put2 commits on its own and its result is ignored. Any getter returning null removes that
     * key through put2.
     */
    public void setAppInfo(AppConfigWithIcons info) {
        if (info == null) {
            return;
        }
        currentAppInfo = info;

        put2(PrefKey.APP_INFO_LOCATION, info.getLocation());
        put2(PrefKey.APP_INFO_GOOGLE_ANALYTICS, info.getGoogleAnalytics());
        put2(PrefKey.APP_INFO_GOOGLE_ANALYTICS_APP_ID, info.getGoogleAnalyticsAppId());
        put2(PrefKey.APP_INFO_NOTIFICATION, info.getNotification());
        put2(PrefKey.APP_INFO_BEACON_UUID, info.getBeaconUuid());
        put2(PrefKey.APP_INFO_FACEBOOK, info.getFacebook());
        put2(PrefKey.APP_INFO_SENSORBERG, info.getSensorberg());
        put2(PrefKey.APP_INFO_MODUL_PLANOW, info.getModulPlanow());
        put2(PrefKey.APP_INFO_UKLAD, info.getUklad());
        put2(PrefKey.APP_INFO_LOGO, info.getLogo());
        put2(PrefKey.APP_INFO_LOGO_TOP_BAR, info.getLogoTopBar());

        put2(PrefKey.APP_INFO_BACKGROUND, info.getBackground());

        put2(PrefKey.APP_INFO_START_BACKGROUND, info.getStartBackground());
        put2(PrefKey.APP_INFO_APLA_COLOR, info.getAplaColor());
        // The three switches are stored as booleans, which is why getAppInfo reads them with
        // getBooleanOrDefault.
        put2(PrefKey.APP_INFO_MENU_IS_ON, info.isMenuOn());

        put2(PrefKey.APP_INFO_FIRST_VIEW, info.getFirstView());
        put2(PrefKey.APP_INFO_FONTSIZE_IS_ON, info.isFontSizeOn());
        put2(PrefKey.APP_INFO_SEARCH_IS_ON, info.isSearchOn());
        put2(PrefKey.APP_INFO_PRIMARY_COLOR, info.getPrimaryColor());
        put2(PrefKey.APP_INFO_ALTERNATIVE_COLOR, info.getAlternativeColor());
        put2(PrefKey.APP_INFO_FONT, info.getFont());
        put2(PrefKey.APP_INFO_COLOR_1, info.getColor1());
        put2(PrefKey.APP_INFO_COLOR_2, info.getColor2());

        Gson gson = new Gson();

        // Collections and colour schemes are stored as JSON strings. getAppInfo reads the carousel
        // back as an array of MediaUrl objects, so the serialized form of getCarousel must stay
        // compatible with MediaUrl[].
        put2(PrefKey.APP_INFO_CAROUSEL, gson.toJson(info.getCarousel()));
        put2(PrefKey.APP_INFO_MODULES, gson.toJson(info.getModules()));
        put2(PrefKey.APP_INFO_OTHER_COLORS, gson.toJson(info.getOtherColors()));
        put2(PrefKey.APP_INFO_LEFT_MENU_COLORS, gson.toJson(info.getLeftMenuColors()));

        // The map is flattened into a list of key/value entries, giving JSON like
        // {"items":[{"key":"k","value":"v"}]}. Entries with a null key are dropped; null values
        // are kept.
        SvgWrapper svgWrapper = new SvgWrapper();
        if (info.getSvgIcons() != null) {
            for (Map.Entry<String, String> entry : info.getSvgIcons().entrySet()) {
                if (entry.getKey() == null) {
                    continue;
                }
                SvgEntry e = new SvgEntry(entry.getKey(),
                        entry.getValue() != null ? entry.getValue() : null);
                svgWrapper.items.add(e);
            }
        }
        put2(PrefKey.APP_INFO_SVG, gson.toJson(svgWrapper));
    }

    /**
     * Builds the configuration from storage only on the first call with an empty cache. Later
     * calls return the same object, so callers share and mutate one instance.
     */
    public AppConfigWithIcons getAppInfo() {
        if (currentAppInfo == null) {
            currentAppInfo = new AppConfigWithIcons();

            String location = getString(PrefKey.APP_INFO_LOCATION);
            currentAppInfo.setLocation(location);

            String afterInit = getString(PrefKey.APP_INFO_GOOGLE_ANALYTICS);
            currentAppInfo.setGoogleAnalytics(afterInit);

            String googleAnalyticsAppId = getString(PrefKey.APP_INFO_GOOGLE_ANALYTICS_APP_ID);
            currentAppInfo.setGoogleAnalyticsAppId(googleAnalyticsAppId);

            String pushId = getString(PrefKey.APP_INFO_NOTIFICATION);
            currentAppInfo.setNotification(pushId);

            String beaconUUID = getString(PrefKey.APP_INFO_BEACON_UUID);
            currentAppInfo.setBeaconUuid(beaconUUID);

            String facebookId = getString(PrefKey.APP_INFO_FACEBOOK);
            currentAppInfo.setFacebook(facebookId);

            String sensorberg = getString(PrefKey.APP_INFO_SENSORBERG);
            currentAppInfo.setSensorberg(sensorberg);

            String svg = getString(PrefKey.APP_INFO_SVG);

            String modulePlanow = getString(PrefKey.APP_INFO_MODUL_PLANOW);
            currentAppInfo.setModulPlanow(modulePlanow);

            String uklad = getString(PrefKey.APP_INFO_UKLAD);
            currentAppInfo.setUklad(uklad);

            String logo = getString(PrefKey.APP_INFO_LOGO);
            currentAppInfo.setLogo(logo);

            String logoTopBar = getString(PrefKey.APP_INFO_LOGO_TOP_BAR);
            currentAppInfo.setLogoTopBar(logoTopBar);

            String background = getString(PrefKey.APP_INFO_BACKGROUND);
            currentAppInfo.setBackground(background);

            String startBackground = getString(PrefKey.APP_INFO_START_BACKGROUND);
            currentAppInfo.setStartBackground(startBackground);

            // Stored as an int. A missing key yields 0.
            int firstView = getIntOrDefault(PrefKey.APP_INFO_FIRST_VIEW, 0);
            currentAppInfo.setFirstView(firstView);

            // setAppInfo stores the three switches as booleans.
            currentAppInfo.setLayoutMenuOn(String.valueOf(getBooleanOrDefault(PrefKey.APP_INFO_MENU_IS_ON, false)));
            currentAppInfo.setLayoutFontsizeOn(String.valueOf(getBooleanOrDefault(PrefKey.APP_INFO_FONTSIZE_IS_ON, false)));
            currentAppInfo.setLayoutSearchOn(String.valueOf(getBooleanOrDefault(PrefKey.APP_INFO_SEARCH_IS_ON, false)));

            String color = getString(PrefKey.APP_INFO_APLA_COLOR);
            currentAppInfo.setAplaColor(color);

            String primaryColor = getString(PrefKey.APP_INFO_PRIMARY_COLOR);
            currentAppInfo.setPrimaryColor(primaryColor);

            String alternativeColor = getString(PrefKey.APP_INFO_ALTERNATIVE_COLOR);
            currentAppInfo.setAlternativeColor(alternativeColor);

            String font = getString(PrefKey.APP_INFO_FONT);
            currentAppInfo.setFont(font);

            String color1 = getString(PrefKey.APP_INFO_COLOR_1);
            currentAppInfo.setColor1(color1);

            String color2 = getString(PrefKey.APP_INFO_COLOR_2);
            currentAppInfo.setColor2(color2);


            // additional collections
            MediaUrl[] carousel = null;
            try {
                Gson gson = new Gson();
                // An empty default makes Gson return null, so a never-stored carousel leaves the
                // list from getCarousel untouched. Parsed items are appended to that list, not
                // replacing it.
                carousel = gson.fromJson(getStringOrDefault(PrefKey.APP_INFO_CAROUSEL, ""), MediaUrl[].class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (carousel != null) {
                for (MediaUrl url : carousel) {
                    currentAppInfo.getCarousel().add(url);
                }
            }

            Gson gson = new Gson();
            // These two parses have no try block, unlike the carousel and modules. When nothing is
            // stored, the empty string parses to null and the scheme defaults to a white #ffffff
            // background with black #000000 text.
            ColorScheme otherColors = gson.fromJson(getStringOrDefault(PrefKey.APP_INFO_OTHER_COLORS, ""),
                    ColorScheme.class);
            if (otherColors == null) {
                otherColors = new ColorScheme();
                otherColors.setBackgroundColor("#ffffff");
                otherColors.setTextColor("#000000");
            }
            currentAppInfo.setOtherColors(otherColors);


            ColorScheme leftMenuColors = gson.fromJson(getStringOrDefault(PrefKey.APP_INFO_LEFT_MENU_COLORS, ""),
                    ColorScheme.class);
            if (leftMenuColors == null) {
                leftMenuColors = new ColorScheme();
                leftMenuColors.setBackgroundColor("#ffffff");
                leftMenuColors.setTextColor("#000000");
            }
            currentAppInfo.setLeftMenuColors(leftMenuColors);


            // The type object from ParentListHolder tells Gson what to build from the stored
            // modules JSON. A failure is printed, and setModules is then not called.
            try {
                ParentListHolder holder = new ParentListHolder(this);
                F children = (F) gson.fromJson(getStringOrDefault(PrefKey.APP_INFO_MODULES, ""),
                        holder.getType());
                currentAppInfo.setModules(children);
            } catch (Exception e) {
                e.printStackTrace();
            }

            //SVG
            SvgWrapper wrapper = null;
            try {
                wrapper = gson.fromJson(svg, SvgWrapper.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The icon map is created only when the config has none. Entries with a null key are
            // skipped, and put replaces an earlier value for a repeated key.
            if (wrapper != null && wrapper.items != null) {
                for ( SvgEntry e : wrapper.items) {
                    if (e == null || e.key == null) {
                        continue;
                    }
                    if (currentAppInfo.getSvgIcons() == null) {
                        currentAppInfo.setSvgIcons(new HashMap<String, String>());
                    }
                    currentAppInfo.getSvgIcons().put(e.key.toString(), e.value);
                }
            }
        }
        return currentAppInfo;
    }

    /**
     * Gson reads and writes the items field, matching the JSON built in setAppInfo.
     */
    private class SvgWrapper {
        public List<SvgEntry> items;

        public SvgWrapper(){
            items = new LinkedList<>();
        }
    }


    /**
     * Gives the language list the JSON shape {"langs":[...]} shared by setLangs and getLangs.
     */
    private class LangWrapper {
        public List<CaseInsensitiveString> langs;
        public LangWrapper(){
            this.langs = new LinkedList<>();
        }
    }

    /**
     * One icon pair. The field names key and value are the JSON property names, so renaming them
     * breaks reading of icons already stored.
     */
    private class SvgEntry {
        public String key;
        public String value;

        public SvgEntry(String key, String value){
            this.key = key;
            this.value = value;
        }
    }

}
