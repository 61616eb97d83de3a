/*
 * Static UI helpers that build two-drawable backgrounds wrapped in PressedEffectDrawable, colour
 * text, and pick colours and fonts from the AppConfig returned by ThisApplication.getSettings(),
 * so every call reflects the config current at that moment. Fonts work in two steps: loadFonts
 * fills the shared static fontCache from assets, and getTypeface and applyFont later look entries
 * up by family and weight, so loadFonts must run first. The schema item builders inflate layouts,
 * combine these helpers and attach each item's click listener to the root view. The remaining
 * methods hand work to platform services: connectivity checks, calendar insert intents, alarm
 * scheduling, persisted notification ids and screen navigation through MainActivity.
 */
package pl.belrador.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bluelinelabs.conductor.Controller;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.core.content.ContextCompat;
import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.calendar.details.model.EventDetail;
import pl.belrador.app.controllers.calendar.months.model.CalendarEvent;
import pl.belrador.app.controllers.dashboard.layout_schemas.common.SchemaItem;
import app.notification.AlarmNotificationReceiver;
import pl.belrador.app.qblib.views.SVGImageView;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.start_section.model.menu.ColorPair;
import pl.belrador.app.start_section.model.menu.LangTranslation;
import pl.belrador.app.start_section.model.menu.MenuModule;
import app.controller.ScreenConfig;
import app.storage.FileStorage;

public class UiStyles {
    /**
     * Keys have the form family-Weight, for example "lato-Bold"; loadFonts is the only writer and
     * getTypeface the only reader, so lookups return null until loadFonts has run.
     */
    private static Map<String, Typeface> fontCache = new HashMap<>();

    public final static Integer fixedRequestCode = 918273645;

    private static boolean enabled = false;

    private static final Set<String> specialControllers = new HashSet<>(Arrays.asList(new String[]{"RouteDetailsController",
            "OpenMapController", "SettingsController"}));

    private static final Set<String> eventControllers = new HashSet<>(Arrays.asList(new String[]{"EventController"}));

    private static final AtomicInteger idCounter = new AtomicInteger(1); // 0x000001 - 0xFFFFFF
    public enum FontWeight{
        light,bold, regular
    }

    public enum ColorRole {
        alternativeColor,primaryColor,kolor2, kolor1
    }


    /**
     * Returns the counter's current value and advances it, so the first call returns 1. The
     * compare-and-set loop retries whenever another thread moved the counter between get and set,
     * which keeps returned values distinct across threads until the range wraps.
     */
    public static int nextUniqueId() {
        int currentId;
        int nextId;
        do {
            currentId = idCounter.get();
            nextId = currentId + 1;
            // Example: when the counter holds 0xFFFFFF, that value is returned and the counter
            // resets to 1, so 0 and values above 0xFFFFFF are never returned.
            if (nextId > 0xFFFFFF) {
                nextId = 1; // Wrap back to 1 after 0xFFFFFF
            }
        } while (!idCounter.compareAndSet(currentId, nextId));
        return currentId;
    }


    public static boolean getEnabled(){return enabled;}


    /**
     * Only Wi-Fi and mobile data are checked; a connection over any other transport yields false.
     * A null NetworkInfo for either type counts as not connected.
     */
    public static boolean hasNetworkConnection(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean wifiCondition = mWifi != null && mWifi.isConnected();
        NetworkInfo mdata = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean mdataCondition = mdata != null && mdata.isConnected();
        return wifiCondition || mdataCondition;
    }

    /**
     * Builds two mutated copies of the dotted circle resource, both with a solid 2dp stroke in the
     * primary colour; the copy passed first to PressedEffectDrawable is filled with bgColor and
     * the second is transparent.
     */
    public static void setDottedCircleStyle(final Context context, final LinearLayout buttonLayout, final int bgColor) {
        buttonLayout.setClickable(true);
        buttonLayout.setFocusable(true);

        // mutate() gives each copy its own state, so changing stroke and colour here does not
        // alter other drawables loaded from the same resource.
        Drawable mainDrawable = ContextCompat.getDrawable(context, R.drawable.dotted_circle_border).mutate();
        GradientDrawable mainSurface = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.dotted_circle_border).mutate();
        // A dash width and dash gap of 0 draw the stroke as a solid line.
        mainSurface.setStroke(DensityUtils.dpToPx(context, 2), getColor(context, ColorRole.primaryColor), 0f, 0f);

        GradientDrawable mainSurface2 = (GradientDrawable) mainDrawable;
        mainSurface2.setStroke(DensityUtils.dpToPx(context, 2), getColor(context, ColorRole.primaryColor), 0f, 0f);

        mainSurface.setColor(bgColor);
        mainSurface2.setColor(Color.TRANSPARENT);

        buttonLayout.setBackground(new PressedEffectDrawable(mainSurface, mainDrawable));
    }


    /**
     * Clears the cache and loads every family and weight combination, 14 families times 3 weights,
     * giving 42 entries. Each asset path must exist as fonts/family-Weight.ttf, for example
     * fonts/Oswald-Light.ttf.
     */
    public static void loadFonts(Context ctx) {
        fontCache.clear();
        Set<String> fontKeys = new HashSet<>(Arrays.asList(new String[]{"roboto", "merriweather", "lato", "openSans",
                "sourceSansPro", "CormorantGaramond", "Exo2", "LibreFranklin", "Montserrat", "Poppins", "Raleway",
                "TitilliumWeb", "AlegreyaSans", "Oswald"}));
        Set<String> setWeight = new HashSet<>(Arrays.asList(new String[]{"Bold", "Regular", "Light"}));

        for (String family : fontKeys)
            for (String weight : setWeight) {
                Typeface typeface = Typeface.createFromAsset(ctx.getAssets(), "fonts/" + family + "-" + weight + ".ttf");
                String key = null;
                key = family + "-" + weight;
                fontCache.put(key, typeface);
            }
    }

    /**
     * Returns the translation of the first entry whose language code equals the current app
     * language; if the list has no match or is empty, the module's plain name is returned.
     */
    public static String getLocalizedName(MenuModule m) {
        for (LangTranslation translation : m.getLang()) {
            // equals is called on the translation's language, so every entry must carry a non-null
            // language code.
            if (translation.getLang().equals(ThisApplication.getSettings().getCurrentAppLang().getValue())) {
                return translation.getTranslation();
            }
        }
        return m.getName();
    }

    /**
     * Same two-layer build as setDottedCircleStyle, but the stroke is dashed: 2dp wide, with 2dp
     * dashes separated by 4dp gaps.
     */
    public static void setLayeredDottedCircleStyle(final Context context, final LinearLayout buttonLayout, final int bgColor) {
        buttonLayout.setClickable(true);
        buttonLayout.setFocusable(true);

        Drawable mainDrawable = ContextCompat.getDrawable(context, R.drawable.dotted_circle_border).mutate();
        Drawable mainDrawable2 = ContextCompat.getDrawable(context, R.drawable.dotted_circle_border).mutate();

        GradientDrawable mainSurface = (GradientDrawable) mainDrawable2;
        mainSurface.setStroke(DensityUtils.dpToPx(context, 2), getColor(context, ColorRole.primaryColor), DensityUtils.dpToPx(context, 2), DensityUtils.dpToPx(context, 4));

        GradientDrawable mainSurface2 = (GradientDrawable) mainDrawable;
        mainSurface2.setStroke(DensityUtils.dpToPx(context, 2), getColor(context, ColorRole.primaryColor), DensityUtils.dpToPx(context, 2), DensityUtils.dpToPx(context, 4));

        mainSurface.setColor(bgColor);
        mainSurface2.setColor(Color.TRANSPARENT);

        PressedEffectDrawable button = new PressedEffectDrawable(mainDrawable2, mainDrawable);

        buttonLayout.setBackground(button);
    }

    /**
     * The activity must be a MainActivity, because playback goes through its player service.
     */
    public static void openMediaSource(final String pUrl, Activity activity) {
        ConnectivityManager connMgr = (ConnectivityManager)
                activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // With a connected or connecting active network the URL is streamed; otherwise a local
        // copy in the Movies media folder is played instead.
        if ((networkInfo != null && networkInfo.isConnectedOrConnecting())) {
            ((MainActivity) activity).getPlayerService().play(pUrl);
        } else {
            // The local file name is the last path segment, for example "videos/clip.mp4" gives
            // "clip.mp4"; a URL without '/' gives lastIndexOf -1, so the whole string is used.
            String filename = pUrl.substring(pUrl.lastIndexOf('/') + 1);
            File localFile = FileStorage.peekInstance().getFile(filename, FileStorage.MediaFolder.Movies);
            ((MainActivity) activity).getPlayerService().play(localFile.getAbsolutePath());
        }
    }

    /**
     * Inflates the item layout, rotates its inner linear layout by 45 degrees and applies a
     * rounded background with colour 0, which is fully transparent, and a 14dp radius.
     */
    public static View inflateRotatedSchemaItem(SchemaItem item, Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root means the layout parameters declared on the XML root are not
        // applied; the caller has to supply them when adding the view.
        View schemaView = inflater.inflate(R.layout.main_layout_schema_j_item, null);
        LinearLayout schemaLayout = schemaView.findViewById(R.id.schema_j_item_linear_layout);
        schemaLayout.setRotation(45f);
        setRoundedBackground(context, schemaView, 0, 14);

        return schemaView;
    }

    /**
     * The drawable comes from item.getHelper(context), so its look is decided by the SchemaItem.
     */
    public static void applySchemaBackground(Context context, View view, SchemaItem item) {
        view.setClickable(true);
        view.setFocusable(true);

        Drawable background = item.getHelper(context);

        view.setBackground(background);
    }

    /**
     * Colours every given TextView with the primary colour resolved by getColor at call time.
     */
    public static void setPrimaryTextColor(Context context, TextView... textItems) {
        for (TextView item : textItems) {
            item.setTextColor(getColor(context, ColorRole.primaryColor));
        }
    }

    public static void setFileBackground(Context context, View button, File icon) {
        button.setClickable(true);
        button.setFocusable(true);

        Drawable buttonBackground = new PressedEffectDrawable(context, icon);

        // setBackground exists from API 16 (JELLY_BEAN); older versions fall back to
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            button.setBackground(buttonBackground);
        else
            button.setBackgroundDrawable(buttonBackground);
    }

    /**
     * Only the first drawable, taken from the plain dotted resource, gets a dashed primary stroke
     * and the fill colour; the second, taken from the filled resource, is used as it is. Unlike
     * the other dotted setters, this method does not change clickable or focusable.
     */
    public static void setFilledDottedBorder(Context context, LinearLayout buttonLayout, int fillColor) {
        Drawable mainDrawable = ContextCompat.getDrawable(context, R.drawable.dotted_circle_border_filled).mutate();

        Drawable mainDrawable2 = ContextCompat.getDrawable(context, R.drawable.dotted_circle_border).mutate();

        GradientDrawable mainSurface = (GradientDrawable) mainDrawable2;
        mainSurface.setStroke(DensityUtils.dpToPx(context, 2), getColor(context, ColorRole.primaryColor), DensityUtils.dpToPx(context, 2), DensityUtils.dpToPx(context, 4));

        mainSurface.setColor(fillColor);

        PressedEffectDrawable button = new PressedEffectDrawable(mainDrawable2, mainDrawable);

        buttonLayout.setBackground(button);
    }

    /**
     * Same as setFileBackground but also hands the ColorPair to PressedEffectDrawable and calls
     * setBackground without an API check.
     */
    public static void setFileBackgroundWithCallback(Context context, View button, File icon, ColorPair pair) {
        button.setClickable(true);
        button.setFocusable(true);

        Drawable buttonBackground = new PressedEffectDrawable(context, icon, pair);

        button.setBackground(buttonBackground);
    }

    public static void setSizedFileBackgroundWithCallback(Context context, View button, File icon, int w, int h, ColorPair pair) {
        button.setClickable(true);
        button.setFocusable(true);

        Drawable buttonBackground = new PressedEffectDrawable(context, icon, w, h, pair);

        button.setBackground(buttonBackground);
    }

    public static void setEnabled(boolean val) {
        enabled = val;
    }


    /**
     * Builds the cache key from the configured font family, or "roboto" when none is set, plus the
     * weight suffix. Example: weight bold with no font configured gives "roboto-Bold".
     */
    public static Typeface getTypeface(FontWeight weight) {
        Typeface result = null;

        AppConfig appConf = ThisApplication.getSettings().getAppInfo();

        String family = "roboto";
        // The family name is the config value's toString(), which must match a loadFonts family
        // exactly, since keys are case-sensitive.
        if (appConf.getFont() != null)
            family = appConf.getFont().toString();

        String suffix = "Regular";

        switch (weight) {
            case regular:
                suffix = "Regular";
                break;
            case bold:
                suffix = "Bold";
                break;
            case light:
                suffix = "Light";
                break;
        }
        result = fontCache.get(family + "-" + suffix);

        // A missing key means either loadFonts has not run or the configured family is not among
        // the loaded ones; null is returned in both cases.
        if (result == null) {
            Log.e("Tools", "FONT KEY " + family + "-" + suffix + " NOT FOUND");
        }

        return result;
    }

    /**
     * A FloatingActionButton receives the drawable as its image, so its own background stays in
     * place; any other view gets the drawable as its background.
     */
    public static <T extends View> void setDualFileBackground(Context context, T image, File icon, File clickIcon) {
        image.setClickable(true);
        image.setFocusable(true);

        if (image instanceof FloatingActionButton) {
            Drawable background = new PressedEffectDrawable(context, icon, clickIcon);
            FloatingActionButton acButt = (FloatingActionButton) image;

            acButt.setImageDrawable(background);
        } else {
            Drawable background = new PressedEffectDrawable(context, icon, clickIcon);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                image.setBackground(background);
            else
                image.setBackgroundDrawable(background);
        }
    }

    /**
     * The two float arguments are cast to int, which drops the fraction (37.9 becomes 37), and are
     * passed height first, then width.
     */
    public static <T extends View> void setScaledFileBackground(Context context, T image, File icon, File clickIcon, float w_proc, float h_proc) {
        image.setClickable(true);
        image.setFocusable(true);

        if (image instanceof FloatingActionButton) {
            Drawable background = new PressedEffectDrawable(context, icon, clickIcon, (int) (h_proc), (int) (w_proc));
            FloatingActionButton acButt = (FloatingActionButton) image;

            acButt.setImageDrawable(background);
        } else {
            Drawable background = new PressedEffectDrawable(context, icon, clickIcon, (int) (h_proc), (int) (w_proc));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                image.setBackground(background);
            else
                image.setBackgroundDrawable(background);
        }
    }

    /**
     * Builds two shapeless GradientDrawables: the one passed first is filled with the given colour
     * and the second is transparent.
     */
    public static void setSolidBackground(View view, int color) {
        view.setClickable(true);
        view.setFocusable(true);

        GradientDrawable gradient = new GradientDrawable();
        GradientDrawable gradientHover = new GradientDrawable();

        gradientHover.setColor(color);
        gradient.setColor(Color.TRANSPARENT);

        Drawable buttonBackground = new PressedEffectDrawable(gradientHover, gradient);
        view.setBackground(buttonBackground);
    }

    /**
     * Builds a schema item view. The inner layout is rotated 45 degrees, the text uses a bold font
     * and takes the alternative colour while pressed or focused, and the root gets a rounded 14dp
     * background in the item's colour plus the item's click listener.
     */
    public static View createSchemaItemWithText(SchemaItem item, Context context) {
        AppConfig appConf = ThisApplication.getSettings().getAppInfo();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.main_layout_schema_j_item, null);
        SVGImageView image = view.findViewById(R.id.layout_j_item_image);
        image.setContentDescription(item.getTitle());
        TextView text = view.findViewById(R.id.layout_j_item_text);
        LinearLayout linearLayout = view.findViewById(R.id.schema_j_item_linear_layout);
        linearLayout.setRotation(45f);

        // applySchemaBackground makes the image clickable, so disableInteraction must come after
        // it; otherwise the image would take the touches meant for the root view's click listener.
        applySchemaBackground(context, image, item);

        text.setText(item.getTitle());
        setTextColorStates(context, appConf.getColorAlternativeValue(), getColor(context, ColorRole.primaryColor), text);

        applyFont(FontWeight.bold, text);

        disableInteraction(image);
        setRoundedBackground(context, view, item.getColorBackground(), 14);
        view.setOnClickListener(item.getClickListener());
        return view;
    }

    /**
     * Builds the G-layout variant. g (1 to 4) picks which side of the inner layout gets m pixels
     * of padding and whether the centre line is rotated 135 or 45 degrees. k is the amount the
     * line extends past both edges. Any other g leaves the padding and the line's rotation
     * unchanged.
     */
    public static View createSchemaGItem(SchemaItem item, Context context, int g, int m, int k) {
        AppConfig appConf = ThisApplication.getSettings().getAppInfo();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.main_layout_schema_g_item_one, null);
        SVGImageView image = view.findViewById(R.id.layout_j_item_image);
        image.setContentDescription(item.getTitle());
        TextView text = view.findViewById(R.id.layout_j_item_text);

        View centerLine = view.findViewById(R.id.schema_g_center_line);

        centerLine.setClickable(true);
        centerLine.setFocusable(true);

        // The line is drawn twice: the drawable passed first has a 2dp primary stroke and the
        // second a 6dp alternative stroke.
        GradientDrawable mainSurface = new GradientDrawable();

        GradientDrawable mainSurface2 = new GradientDrawable();

        mainSurface2.setShape(GradientDrawable.LINE);
        mainSurface2.setStroke(DensityUtils.dpToPx(context, 2), getColor(context, ColorRole.primaryColor));

        mainSurface.setShape(GradientDrawable.LINE);
        mainSurface.setStroke(DensityUtils.dpToPx(context, 6), getColor(context, ColorRole.alternativeColor));

        // The line's height is 20 raw pixels, not converted from dp, and its width fills the
        // parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        int margin = k * -1;
        params.setMargins(margin, 0, margin, 0);
        centerLine.setLayoutParams(params);

        centerLine.setBackground(new PressedEffectDrawable(mainSurface2, mainSurface));

        LinearLayout linearLayout = view.findViewById(R.id.schema_j_item_linear_layout);
        switch (g) {
            case 1:
                centerLine.setRotation(135f);
                linearLayout.setPadding(m, 0, 0, 0);
                break;
            case 2:
                centerLine.setRotation(135f);
                linearLayout.setPadding(0, 0, m, 0);
                break;
            case 3:
                linearLayout.setPadding(0, m, 0, 0);
                centerLine.setRotation(45f);
                break;
            case 4:
                linearLayout.setPadding(0, 0, 0, m);
                centerLine.setRotation(45f);
                break;
        }

        linearLayout.setRotation(45f);

        applySchemaBackground(context, image, item);

        text.setText(item.getTitle());
        setTextColorStates(context, appConf.getColorAlternativeValue(), getColor(context, ColorRole.primaryColor), text);

        applyFont(FontWeight.bold, text);

        disableInteraction(image);
        // A radius of 0 gives the G item square corners, unlike the 14dp corners of the plain
        // schema item.
        setRoundedBackground(context, view, item.getColorBackground(), 0);
        view.setOnClickListener(item.getClickListener());
        return view;
    }

    /**
     * The radius is given in dp and converted to pixels for both layers; the drawable passed first
     * is filled with color and the second is white.
     */
    public static void setRoundedBackground(Context context, View view, int color, final int radius) {
        view.setClickable(true);
        view.setFocusable(true);

        GradientDrawable gradient = new GradientDrawable();
        GradientDrawable gradientHover = new GradientDrawable();

        gradientHover.setShape(GradientDrawable.RECTANGLE);
        gradientHover.setCornerRadius(DensityUtils.dpToPx(context, radius));

        gradient.setShape(GradientDrawable.RECTANGLE);
        gradient.setCornerRadius(DensityUtils.dpToPx(context, radius));

        gradient.setColor(Color.WHITE);
        gradientHover.setColor(color);

        Drawable buttonBackground = new PressedEffectDrawable(gradientHover, gradient);
        view.setBackground(buttonBackground);
    }

    public static void disableInteraction(View... view) {
        for (View v : view) {
            v.setClickable(false);
            v.setFocusable(false);
        }
    }

    /**
     * ColorStateList uses the first state set that matches, so pressed and focused must come
     * before the empty set, which matches every state and serves as the default. Example: a
     * focused, not pressed view shows pressedColor.
     */
    public static void setTextColorStates(Context context, int pressedColor, int textColor, TextView... textItems) {
        for (TextView item : textItems) {
            ColorStateList states = new ColorStateList(new int[][]{new int[]{android.R.attr.state_pressed},
                    new int[]{android.R.attr.state_focused}, new int[]{}}, new int[]{pressedColor, pressedColor, textColor});
            item.setTextColor(states);
        }
    }

    public static void setAlternativeTextColor(Context context, TextView... textItems) {
        for (TextView item : textItems) {
            item.setTextColor(getColor(context, ColorRole.alternativeColor));
        }
    }

    /**
     * Starts from white and reads AppConfig on every call. For the primary and alternative roles,
     * an empty config string falls back to the app's colour resource; kolor1 and kolor2 come
     * straight from the config values.
     */
    public static int getColor(Context context, ColorRole role) {
        int result = Color.WHITE;

        AppConfig appConfig = ThisApplication.getSettings().getAppInfo();

        switch (role) {
            case primaryColor:
                if (TextUtils.isEmpty(appConfig.getColorBasic())) {
                    result = ContextCompat.getColor(context, R.color.primary_color);
                } else {
                    // Color.parseColor throws IllegalArgumentException when the configured string
                    // is not a colour it understands.
                    result = Color.parseColor(appConfig.getColorBasic());
                }
                break;
            case alternativeColor:
                if (TextUtils.isEmpty(appConfig.getColorAlternative())) {
                    result = ContextCompat.getColor(context, R.color.alternative_color);
                } else {
                    result = appConfig.getColorAlternativeValue();
                }
                break;
            case kolor1:
                result = appConfig.getColor1Value();
                break;
            case kolor2:
                result = appConfig.getColor2Value();
                break;
        }

        return result;
    }

    /**
     * Picks the small, medium or big title dimension from the stored size preference and
     * multiplies it by ratio. getDimension already returns pixels, so the size is set in pixel
     * units to avoid scaling it twice.
     */
    public static void setScaledTextSize(final Context context, float ratio, TextView... txtArray) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        int val = preferences.getInt("TEXT_SIZE_TAG", -1);
        // The stored value is shifted by one: a missing value (-1) gives 0, small; 0 gives medium;
        // 1 gives big; 2 wraps to 0, small. A stored value below -1 gives a negative remainder,
        // matches no case and leaves the size unchanged.
        val++;
        val %= 3;
        for (TextView txt : txtArray) {
            switch (val) {
                case 0:
                    // Example: a 40px small dimension with ratio 1.5 gives 60px.
                    txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, (txt.getResources().getDimension(R.dimen.text_title_size_small)) * ratio);
                    break;
                case 1:
                    txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, (txt.getResources().getDimension(R.dimen.text_title_size_medium)) * ratio);
                    break;
                case 2:
                    txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, (txt.getResources().getDimension(R.dimen.text_title_size_big)) * ratio);
                    break;
            }
        }
    }

    /**
     * The typeface is looked up once for all views; when it is null, every view keeps its current
     * typeface.
     */
    public static void applyFont(FontWeight weight, TextView... texts) {
        Typeface font = getTypeface(weight);

        if (font != null) {
            for (TextView text : texts) {
                text.setTypeface(font);
            }
        }
    }

    /**
     * Opens the device calendar's insert screen pre-filled with the event's start, end and title
     * and marked busy; nothing is saved until the user confirms there.
     */
    public static void insertMonthEvent(final Context pCtx, final CalendarEvent pWrapper) {
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, pWrapper.getDateStart())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, pWrapper.getDateEnd())
                .putExtra(CalendarContract.Events.TITLE, pWrapper.getTitle())
                .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);

        pCtx.startActivity(intent);
    }

    /**
     * Same insert intent as insertMonthEvent, filled from an EventDetail instead of a
     * CalendarEvent.
     */
    public static void insertDetailsEvent(final Context pCtx, final EventDetail pWrapper) {
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, pWrapper.getDateStart())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, pWrapper.getDateEnd())
                .putExtra(CalendarContract.Events.TITLE, pWrapper.getTitle())
                .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);

        pCtx.startActivity(intent);
    }

    /**
     * Delegates to AlarmNotificationReceiver; pId is the id the alarm is scheduled under.
     */
    public static void scheduleNotification(Context pCtx, Date pAlarmDate, String pTitle, int pId) {
        AlarmNotificationReceiver.scheduleAlarm(pCtx, pAlarmDate, pTitle, pId);
    }

    /**
     * Synchronized so two callers in the process cannot read the same stored value and return the
     * same id.
     */
    public static synchronized int nextNotificationId(final Context ctx) {
        final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        final SharedPreferences.Editor editor = sharedPrefs.edit();
        // A missing value counts as 0, so the first id is 1; once Integer.MAX_VALUE is reached,
        // the next id wraps to Integer.MIN_VALUE.
        final int id = sharedPrefs.getInt("uniqueNotificationId", 0) + 1;

        editor.putInt("uniqueNotificationId", id);
        // commit writes synchronously, so the new value is stored before the id is returned and
        // survives a restart.
        editor.commit();

        return id;
    }

    /**
     * The activity must be a MainActivity; the controller, tag and the two flags are packed into a
     * ScreenConfig and passed to its openScreen.
     */
    public static <T extends Controller> void pushController(Activity pActivity, T controller, String tag, boolean replace, boolean isPush) {
        MainActivity activity = (MainActivity) pActivity;
        activity.openScreen(new ScreenConfig(controller, tag, replace, isPush));
    }

    /**
     * A null rate returns the display size as it is; otherwise both sides are scaled and
     * truncated, for example 1080x1920 with rate 0.5 gives 540x960.
     */
    public static Point getScreenSize(Activity activity, Float rate) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        if (rate != null) {
            int height = (int) (size.y * rate);
            int width = (int) (size.x * rate);

            size.y = height;
            size.x = width;
        }

        return size;
    }

    /**
     * Uses two different filled dotted resources, both with a solid 2dp primary stroke; the one
     * passed first is filled with fillColor and the second is transparent.
     */
    public static void setDottedFilledLayeredBorder(Context context, LinearLayout buttonLayout, int fillColor) {
        buttonLayout.setClickable(true);
        buttonLayout.setFocusable(true);

        Drawable mainDrawable = ContextCompat.getDrawable(context, R.drawable.dotted_circle_border_filled).mutate();
        Drawable mainDrawable2 = ContextCompat.getDrawable(context, R.drawable.dotted_circle_border_filled_1).mutate();

        GradientDrawable mainSurface = (GradientDrawable) mainDrawable2;
        mainSurface.setStroke(DensityUtils.dpToPx(context, 2), getColor(context, ColorRole.primaryColor), 0f, 0f);

        GradientDrawable mainSurface2 = (GradientDrawable) mainDrawable;
        mainSurface2.setStroke(DensityUtils.dpToPx(context, 2), getColor(context, ColorRole.primaryColor), 0f, 0f);

        mainSurface.setColor(fillColor);
        mainSurface2.setColor(Color.TRANSPARENT);

        PressedEffectDrawable button = new PressedEffectDrawable(mainDrawable2, mainDrawable);

        buttonLayout.setBackground(button);
    }

    /**
     * Empty or null input, and any string Color.parseColor rejects, yields Color.TRANSPARENT
     * instead of an exception.
     */
    public static int parseColorString(String cString){
        if (TextUtils.isEmpty(cString))
            return Color.TRANSPARENT;

        // A 7-character "#RRGGBB" string has no alpha and is parsed as fully opaque.
        if (cString.length() == 7 && cString.startsWith("#")){
            try {
                return Color.parseColor(cString);
            } catch (Exception e) {
                return Color.TRANSPARENT;
            }
        }
        try{
            // Example: "#11223344" parses with alpha 0x11, red 0x22, green 0x33 and blue 0x44; the
            // reorder gives alpha 0x44, red 0x11, green 0x22, blue 0x33, that is 0x44112233.
            int baseColor = Color.parseColor(cString);

            // The value is read as RRGGBBAA; move the trailing alpha byte to the front
            return Color.argb(Color.blue(baseColor), Color.alpha(baseColor), Color.red(baseColor), Color.green(baseColor));
        }catch(Exception any){
            return Color.TRANSPARENT;
        }
    }
}
