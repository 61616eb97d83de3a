/*
 * Static helpers shared by the app's screens. They build two-layer PressedEffectDrawable
 * backgrounds for buttons and dashboard schema items, resolve role colors and fonts from the
 * AppConfig returned by App.getSettings(), and wrap platform services: connectivity checks,
 * calendar insert intents, reminders and preferences. Fonts go through a static cache that
 * loadFonts must fill before getTypeface or applyFont can return or apply anything. nextId hands
 * out ids from an in-memory atomic counter, while nextNotificationId keeps its counter in the
 * default shared preferences so the ids go on rising across restarts.
 */
package pl.galvafen.app.utils;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bluelinelabs.conductor.Controller;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import app.controller.ScreenConfig;
import app.notification.AlarmNotificationReceiver;
import app.startup.App;
import app.ui.calendar.SvgImageView;
import app.storage.FileStorage;
import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.calendar.details.event.CalendarEvent;
import pl.galvafen.app.controllers.calendar.months.model.EventItem;
import pl.galvafen.app.controllers.dashboard.layout_schemas.items.SchemaItem;
import pl.galvafen.app.start_section.b.a.ColorScheme;
import pl.galvafen.app.start_section.b.a.ModuleConfig;
import pl.galvafen.app.start_section.b.a.Translation;
import pl.galvafen.app.start_section.config.AppConfig;
import pl.belrador.app.R;

public class Tools {
    public static final Integer seedValue = 918273645;

    /**
     * Lock-free id source: it reads the counter, computes its successor and retries until
     * compareAndSet succeeds, so concurrent callers never receive the same value within one cycle.
     * Because idCounter starts at 1 and wraps back to 1, results stay in the range 1 to 16777215
     * and 0 is never returned.
     */
    public static int nextId() {
        int value;
        int newValue;
        do {
            value = idCounter.get();
            newValue = value + 1;
            // 16777215 is the largest 24-bit value. When the counter holds it, this call still
            // returns 16777215 and stores 1, so the next call returns 1.
            if (newValue > 16777215) newValue = 1; // loop around to 1, skipping 0
        } while (!idCounter.compareAndSet(value, newValue));
        // The value read before the increment is returned, so the first call after start-up yields
        // 1.
        return value;
    }

    /**
     * Reads a process-wide flag that starts false and changes only through setEnabled.
     */
    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Only Wi-Fi and mobile networks are checked, and each must be fully connected; a connection
     * that is still being set up or uses another transport counts as unavailable.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean wifiAvailable = false;
        boolean mobileAvailable = false;
        // getNetworkInfo returns null when the device does not support that network type, so each
        // result is null-checked before use.
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiInfo != null) {
            if (wifiInfo.isConnected()) {
                wifiAvailable = true;
            }
        }
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileInfo != null) {
            if (mobileInfo.isConnected()) {
                mobileAvailable = true;
            }
        }
        return wifiAvailable || mobileAvailable;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    /**
     * The activity must be a MainActivity or the cast throws ClassCastException. The controller
     * and its flags are wrapped in a ScreenConfig and handed to showScreen.
     */
    public static <T extends Controller> void pushController(Activity mActivity, T controller, String tag, boolean isTwoScreen, boolean isDialog) {
        ((MainActivity)mActivity).showScreen(new ScreenConfig(controller, tag, isTwoScreen, isDialog));
    }

    /**
     * Selects which AppConfig color getRoleColor resolves.
     */
    public enum ColorRole {
        alternativeColor, primaryColor, kolor2, kolor1
    }

    /**
     * With a null multiplier the full default display size is returned. Otherwise both sides are
     * scaled and truncated, for example 1080x1921 with 0.5 gives 540x960.
     */
    public static Point getDisplaySize(Activity controller, Float mult) {
        Display display = controller.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        if (mult != null) {
            size.y = (int)(size.y * mult);
            size.x = (int)(size.x * mult);
        }
        return size;
    }

    /**
     * The drawable must be a GradientDrawable or the cast throws. It gets a dashed 2 dp outline in
     * the primary color (2 dp dashes, 4 dp gaps) and the given fill before being paired with the
     * second drawable.
     */
    public static void styleSkipButton(Context context, LinearLayout button, int color) {
        Drawable skipButton = b.h.a.a_2.c(context, R.drawable.ic_appintro_skip_white);
        Drawable doneButton = b.h.a.a_2.c(context, R.drawable.ic_appintro_navigate_next_white);
        ((GradientDrawable) doneButton).setStroke(DensityUtils.dpToPx(context, 2), getRoleColor(context, ColorRole.primaryColor), DensityUtils.dpToPx(context, 2), DensityUtils.dpToPx(context, 4));
        ((GradientDrawable) doneButton).setColor(color);
        Drawable pressedState = new PressedEffectDrawable(doneButton, skipButton);
        button.setBackground(pressedState);
    }

    public static void styleLayoutButton(Context context, LinearLayout button, int color) {
        button.setClickable(true);
        button.setFocusable(true);
        // mutate() gives each drawable its own state, so the stroke and color set below do not
        // spread to other drawables that share the same constant state.
        Drawable skipButton = b.h.a.a_2.c(context, R.drawable.ic_appintro_navigate_next_white).mutate();
        // A dash width and gap of 0 give a solid outline, unlike the dashed outline in
        // styleSkipButton. The first layer is filled with the given color and the second is
        // transparent.
        Drawable doneButton = b.h.a.a_2.c(context, R.drawable.ic_appintro_navigate_next_white).mutate();
        ((GradientDrawable) doneButton).setStroke(DensityUtils.dpToPx(context, 2), getRoleColor(context, ColorRole.primaryColor), 0f, 0f);
        ((GradientDrawable) skipButton).setStroke(DensityUtils.dpToPx(context, 2), getRoleColor(context, ColorRole.primaryColor), 0F, 0);
        ((GradientDrawable) doneButton).setColor(color);
        ((GradientDrawable) skipButton).setColor(Color.TRANSPARENT);
        button.setBackground(new PressedEffectDrawable(doneButton, skipButton));
    }

    /**
     * Same solid-outline pairing as styleLayoutButton, but the filled layer comes from a different
     * drawable and neither drawable is mutated first.
     */
    public static void styleSearchButton(Context context, LinearLayout button, int color) {
        button.setClickable(true);
        button.setFocusable(true);
        Drawable skipButton = b.h.a.a_2.c(context, R.drawable.ic_appintro_skip_white);
        Drawable doneButton = b.h.a.a_2.c(context, R.drawable.ic_baseline_location_searching);
        ((GradientDrawable) doneButton).setStroke(DensityUtils.dpToPx(context, 2), getRoleColor(context, ColorRole.primaryColor), 0f, 0f);
        ((GradientDrawable) skipButton).setStroke(DensityUtils.dpToPx(context, 2), getRoleColor(context, ColorRole.primaryColor), 0f, 0f);
        ((GradientDrawable) doneButton).setColor(color);
        ((GradientDrawable) skipButton).setColor(Color.TRANSPARENT);
        Drawable pressedState = new PressedEffectDrawable(doneButton, skipButton);
        button.setBackground(pressedState);
    }

    /**
     * Inflates the same layout as createSchemaItemView but without text, icon or click listener.
     * Color 0 gives the second background layer a transparent fill with 14 dp corners.
     */
    public static View createLSchemaItem(SchemaItem item, Context controller) {
        LayoutInflater mInflater = (LayoutInflater) controller.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.main_layout_schema_l_item, null);
        LinearLayout spacer = (LinearLayout) view.findViewById(R.id.spacer);
        spacer.setRotation(45);
        setRoundedBackground(controller, view, 0, 14);
        return view;
    }

    /**
     * Builds one tile: the icon's background comes from the item's helper, the title gets pressed
     * and focused colors plus the bold font, and the whole view receives the item's click
     * listener. The icon is made non-clickable after its background is set, because
     * applyLayoutSchemaBackground turns clicking on.
     */
    public static View createSchemaItemView(SchemaItem item, Context controller) {
        AppConfig config = App.getSettings().getAppInfo();
        LayoutInflater mInflater = (LayoutInflater) controller.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.main_layout_schema_l_item, null);
        SvgImageView floatingActionButton = (SvgImageView) view.findViewById(R.id.location_floating_button);
        floatingActionButton.setContentDescription(item.getTitle());
        TextView loginButton = (TextView) view.findViewById(R.id.login_btn);
        LinearLayout spacer = (LinearLayout) view.findViewById(R.id.spacer);
        spacer.setRotation(45);
        applyLayoutSchemaBackground(controller, floatingActionButton, item);
        loginButton.setText(item.getTitle());
        applyTextColorStates(controller, config.getColorAlternativeArgb(), getRoleColor(controller, ColorRole.primaryColor), loginButton);
        applyFont(FontWeight.bold, loginButton);
        disableClickable(floatingActionButton);
        setRoundedBackground(controller, view, item.getTextRes(), 14);
        view.setOnClickListener(item.getClickListener());
        return view;
    }

    /**
     * The index picks which side of the rotated spacer gets dpToPx12 of padding and whether the
     * connecting line is turned 45 or 135 degrees. The line itself is two GradientDrawable LINE
     * shapes: a 2 dp primary stroke and a 6 dp alternative stroke.
     */
    public static View createSocialItemView(SchemaItem item, Context controller, int index, int dpToPx12, int dpToPx4) {
        AppConfig config = App.getSettings().getAppInfo();
        LayoutInflater mInflater = (LayoutInflater) controller.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.main_layout_schema_j_item, null);
        SvgImageView floatingActionButton = (SvgImageView) view.findViewById(R.id.location_floating_button);
        floatingActionButton.setContentDescription(item.getTitle());
        TextView loginButton = (TextView) view.findViewById(R.id.login_btn);
        View socialView = (View) view.findViewById(R.id.socialView);
        socialView.setClickable(true);
        socialView.setFocusable(true);
        GradientDrawable transparentBackdrop = new GradientDrawable();
        GradientDrawable backdrop = new GradientDrawable();
        transparentBackdrop.setShape(GradientDrawable.LINE);
        transparentBackdrop.setStroke(DensityUtils.dpToPx(controller, 2), getRoleColor(controller, ColorRole.primaryColor));
        backdrop.setShape(GradientDrawable.LINE);
        backdrop.setStroke(DensityUtils.dpToPx(controller, 6), getRoleColor(controller, ColorRole.alternativeColor));
        // The height of 20 is in raw pixels, not dp.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 20);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Negative side margins let the line extend dpToPx4 pixels past the parent on the left and
        // right.
        layoutParams.setMargins(-1*dpToPx4, 0, -1*dpToPx4, 0);
        socialView.setLayoutParams(layoutParams);
        socialView.setBackground(new PressedEffectDrawable(transparentBackdrop, backdrop));
        LinearLayout spacer = (LinearLayout) view.findViewById(R.id.spacer);
        // Only indexes 1 to 4 are handled; any other index leaves the spacer padding from the
        // layout and the line unrotated.
        switch (index) {
            case 4:
                spacer.setPadding(0, 0, 0, dpToPx12);
                socialView.setRotation(45);
                break;
            case 3:
                spacer.setPadding(0, dpToPx12, 0, 0);
                socialView.setRotation(45);
                break;
            case 2:
                socialView.setRotation(135);
                spacer.setPadding(0, 0, dpToPx12, 0);
                break;
            case 1:
                socialView.setRotation(135);
                spacer.setPadding(dpToPx12, 0, 0, 0);
                break;
        }
        spacer.setRotation(45);
        applyLayoutSchemaBackground(controller, floatingActionButton, item);
        loginButton.setText(item.getTitle());
        applyTextColorStates(controller, config.getColorAlternativeArgb(), getRoleColor(controller, ColorRole.primaryColor), loginButton);
        applyFont(FontWeight.bold, loginButton);
        disableClickable(floatingActionButton);
        setRoundedBackground(controller, view, item.getTextRes(), 0);
        view.setOnClickListener(item.getClickListener());
        return view;
    }

    /**
     * The background drawable comes from the item itself; the view is also made clickable and
     * focusable.
     */
    public static void applyLayoutSchemaBackground(Context controller, View view, SchemaItem item) {
        view.setClickable(true);
        view.setFocusable(true);
        view.setBackground(item.getHelper(controller));
    }

    /**
     * Makes the view clickable and focusable and sets a file-based pressed-effect background built
     * with the given color scheme.
     */
    public static void setFileBackgroundWithSpec(Context context, View button, File file, ColorScheme scheme) {
        button.setClickable(true);
        button.setFocusable(true);
        button.setBackground(new PressedEffectDrawable(context, file, scheme));
    }

    public static void applyPrimaryTextColor(Context controller, TextView... target) {
        for (TextView part : target) {
            part.setTextColor(getRoleColor(controller, ColorRole.primaryColor));
        }
    }

    /**
     * Same as setFileBackgroundWithSpec but also passes a resource id and a target value to the
     * drawable.
     */
    public static void setSizedFileBackground(Context context, View button, File file, int resource, int target, ColorScheme scheme) {
        button.setClickable(true);
        button.setFocusable(true);
        button.setBackground(new PressedEffectDrawable(context, file, resource, target, scheme));
    }

    public static void disableClickable(View... items) {
        for (View item : items) {
            item.setClickable(false);
            item.setFocusable(false);
        }
    }

    public static void applyTextColorStates(Context controller, int onPressed, int onUnpressed, TextView... target) {
        for (TextView part : target) {
            // ColorStateList uses the first entry whose states match, and the empty state set
            // matches every state, so the default entry must come last or it would hide the
            // pressed and focused colors.
            int[][] states = new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_focused}, new int[]{}};
            int[] colors = new int[]{onPressed, onPressed, onUnpressed};
            ColorStateList myList = new ColorStateList(states, colors);
            part.setTextColor(myList);
        }
    }

    /**
     * All four roles assign a value, so the initial white is overwritten on every path. A null
     * role makes the switch throw NullPointerException.
     */
    public static int getRoleColor(Context controller, ColorRole role) {
        int color = Color.WHITE;
        AppConfig config = App.getSettings().getAppInfo();
        switch (role) {
            case kolor2:
                color = config.getColor2Argb();
                break;
            case kolor1:
                color = config.getColor1Argb();
                break;
            case primaryColor:
                // An empty basic color falls back to a color resource. A non-empty value that
                // Color.parseColor cannot read throws IllegalArgumentException instead of falling
                // back.
                if (TextUtils.isEmpty(config.getColorBasic())) {
                    color = b.h.a.a_2.a(controller, R.color.primary_text_default_material_light);
                } else {
                    color = Color.parseColor(config.getColorBasic());
                }
                break;
            case alternativeColor:
                if (TextUtils.isEmpty(config.getColorAlternative())) {
                    color = b.h.a.a_2.a(controller, R.color.alternative_color);
                } else {
                    color = config.getColorAlternativeArgb();
                }
                break;
        }
        return color;
    }

    public static void scaleTextSize(Context controller, float multiplier, TextView... views) {
        // The stored setting is shifted by one and taken modulo 3. A missing key (-1) gives 0,
        // stored 0 gives 1, 1 gives 2 and 2 gives 0. A stored value below -1, such as -3, gives
        // -2, which matches no case and leaves the sizes unchanged.
        int mode = PreferenceManager.getDefaultSharedPreferences(controller).getInt("TEXT_SIZE_TAG", -1);
        mode = (mode + 1) % 3;
        for (TextView view : views) {
            switch (mode) {
                case 0:
                    // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX
                    // to avoid scaling it a second time. For example, a 12 px dimension with
                    // multiplier 1.5 gives 18 px.
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getResources().getDimension(R.dimen.tooltip_horizontal_padding) * multiplier);
                    break;
                case 1:
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getResources().getDimension(R.dimen.tooltip_corner_radius) * multiplier);
                    break;
                case 2:
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getResources().getDimension(R.dimen.text_title_size_small) * multiplier);
                    break;
            }
        }
    }

    /**
     * When no cached typeface exists for the current font and weight, the views keep their current
     * typeface.
     */
    public static void applyFont(FontWeight style, TextView... views) {
        Typeface typeFace = getTypeface(style);
        if(typeFace != null) {
            for (TextView view : views) {
                view.setTypeface(typeFace);
            }
        }
    }

    /**
     * The cache key is the configured font name, or "roboto" when none is set, joined to the
     * weight with a hyphen, for example "lato-Bold". Any weight other than bold or light maps to
     * "Regular". A missing key is logged and null is returned, which happens before loadFonts has
     * run or when the configured name is not one of the loaded families.
     */
    public static Typeface getTypeface(FontWeight weight) {

            AppConfig config = App.getSettings().getAppInfo();
            String font = "roboto";
            if (config.getFont() != null) font = config.getFont().toString();
            String stringWeight;
            switch (weight) {
                case bold:
                    stringWeight = "Bold";
                    break;
                case light:
                    stringWeight = "Light";
                    break;
                default:
                    stringWeight = "Regular";
                    break;
            }
            if (Tools.fontCache.get(font + "-" + stringWeight) == null) {
                Log.e("Tools", "FONT KEY " + font + "-" + stringWeight + " NOT FOUND");
            }
            return Tools.fontCache.get(font + "-" + stringWeight);

    }

    /**
     * Clears the cache and loads 14 families in three weights each, 42 typefaces read from
     * "fonts/<family>-<Weight>.ttf" in the assets. Typeface.createFromAsset throws when an asset
     * is missing, which would leave the cache only partly filled after the clear.
     */
    public static void loadFonts(Context context) {
        fontCache.clear();
            Set<String> fonts = new HashSet(Arrays.asList("roboto", "merriweather", "lato", "openSans", "sourceSansPro",
                "CormorantGaramond","Exo2","LibreFranklin","Montserrat","Poppins","Raleway","TitilliumWeb", "AlegreyaSans", "Oswald"));
            Set<String> types = new HashSet(Arrays.asList("Bold", "Regular", "Light"));
            for (String font : fonts) {
                for (String stringWeight : types) {
                    Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/" + font + "-" + stringWeight + ".ttf");
                    Tools.fontCache.put(font + "-" + stringWeight, typeFace);
                }
            }
    }

    /**
     * Returns the name of the first translation whose language equals the current language
     * setting, and the module's own name when none matches or the list is empty.
     */
    public static String getTranslatedName(ModuleConfig module) {
        for (Translation translation : module.getTranslations()) {
            if (translation.getLang().equals(App.getSettings().getLanguageSettings().getLanguage())) {
                return translation.getName();
            }
        }
        return module.getName();
    }

    public static void setFileBackground(Context context, View button, File file) {
        button.setClickable(true);
        button.setFocusable(true);
        // View.setBackground exists only from API 16 (Jelly Bean), so older versions use the
        // deprecated setBackgroundDrawable.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            button.setBackground(new PressedEffectDrawable(context, file));
        } else {
            button.setBackgroundDrawable(new PressedEffectDrawable(context, file));
        }
    }

    /**
     * Despite the name, no gradient is set: the first layer is a solid fill of colorTo and the
     * second is transparent.
     */
    public static void setGradientBackground(View button, int colorTo) {
        button.setClickable(true);
        button.setFocusable(true);
        GradientDrawable gradientDrawableUp = new GradientDrawable();
        GradientDrawable gradientDrawableDown = new GradientDrawable();
        gradientDrawableDown.setColor(colorTo);
        gradientDrawableUp.setColor(Color.TRANSPARENT);
        button.setBackground(new PressedEffectDrawable(gradientDrawableDown, gradientDrawableUp));
    }

    /**
     * A FloatingActionButton gets the drawable as its image; any other view gets it as its
     * background, using the same API-level split as setFileBackground.
     */
    public static <T extends View> void setImageOrBackground(Context context, T button, File resource, File target) {
        button.setClickable(true);
        button.setFocusable(true);
        if (button instanceof com.google.android.material.floatingactionbutton.FloatingActionButton) {
            ((com.google.android.material.floatingactionbutton.FloatingActionButton) button).setImageDrawable(new PressedEffectDrawable(context, resource, target));
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                button.setBackground(new PressedEffectDrawable(context, resource, target));
            } else {
                button.setBackgroundDrawable(new PressedEffectDrawable(context, resource, target));
            }
        }
    }

    /**
     * Unlike isNetworkAvailable, this checks the active network and also accepts a connection that
     * is still being set up. Online, the resource string is opened as given. Offline, its last
     * path segment is looked up as a file in the Movies media folder, for example "a/b/clip.mp4"
     * becomes "clip.mp4". A string with no slash is used whole, since lastIndexOf returns -1.
     */
    public static void openOrDownloadMedia(String resource, Activity context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {

            ((MainActivity) context).getBoundService().open(resource);
        } else {

            String fileUrl = resource.substring(resource.lastIndexOf('/') + 1);
            File file = FileStorage.peekInstance().getFile(fileUrl, FileStorage.MediaFolder.Movies);
            ((MainActivity) context).getBoundService().open(file.getAbsolutePath());
        }
    }

    /**
     * Both mutated layers get the same dashed 2 dp primary outline (2 dp dashes, 4 dp gaps); the
     * first is filled with the given color and the second stays transparent.
     */
    public static void styleCompositeButton(Context controller, LinearLayout button, int color) {
        button.setClickable(true);
        button.setFocusable(true);
        Drawable skipButton = b.h.a.a_2.c(controller, R.drawable.ic_appintro_navigate_next_white).mutate();
        Drawable doneButton = b.h.a.a_2.c(controller, R.drawable.ic_appintro_navigate_next_white).mutate();
        ((GradientDrawable) doneButton).setStroke(DensityUtils.dpToPx(controller, 2), getRoleColor(controller, ColorRole.primaryColor), DensityUtils.dpToPx(controller, 2), DensityUtils.dpToPx(controller, 4));
        ((GradientDrawable) skipButton).setStroke(DensityUtils.dpToPx(controller, 2), getRoleColor(controller, ColorRole.primaryColor), DensityUtils.dpToPx(controller, 2), DensityUtils.dpToPx(controller, 4));
        ((GradientDrawable) doneButton).setColor(color);
        ((GradientDrawable) skipButton).setColor(Color.TRANSPARENT);
        Drawable pressedState = new PressedEffectDrawable(doneButton, skipButton);
        button.setBackground(pressedState);
    }

    /**
     * The radius is given in dp and converted to pixels for both layers, for example 14 dp. The
     * first layer gets the given color, where 0 is fully transparent, and the second is always
     * white.
     */
    public static void setRoundedBackground(Context controller, View button, int color, int radius) {
        button.setClickable(true);
        button.setFocusable(true);
        GradientDrawable gradientDrawableUp = new GradientDrawable();
        GradientDrawable gradientDrawableDown = new GradientDrawable();
        gradientDrawableDown.setShape(GradientDrawable.RECTANGLE);
        gradientDrawableDown.setCornerRadius(DensityUtils.dpToPx(controller, radius));
        gradientDrawableUp.setShape(GradientDrawable.RECTANGLE);
        gradientDrawableUp.setCornerRadius(DensityUtils.dpToPx(controller, radius));
        gradientDrawableUp.setColor(Color.WHITE);
        gradientDrawableDown.setColor(color);
        button.setBackground(new PressedEffectDrawable(gradientDrawableDown, gradientDrawableUp));
    }

    public static <T extends android.view.View> void setScaledImageOrBackground(Context context, T button, File resource, File target, float iconWidth, float iconHeight) {
        button.setClickable(true);
        button.setFocusable(true);
        if (button instanceof com.google.android.material.floatingactionbutton.FloatingActionButton) {
            ((com.google.android.material.floatingactionbutton.FloatingActionButton) button).setImageDrawable(new PressedEffectDrawable(context, resource, target, (int)iconHeight, (int)iconWidth));
        } else {
            // Height is passed before width, and both float sizes are truncated toward zero by the
            // int casts.
            PressedEffectDrawable drawable = new PressedEffectDrawable(context, resource, target, (int)iconHeight, (int)iconWidth);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                button.setBackground(drawable);
            } else {
                button.setBackgroundDrawable(drawable);
            }
        }
    }

    /**
     * Empty or null input returns 0, which is fully transparent. A 7-character "#RRGGBB" string is
     * parsed directly, and any other form is reordered from #RRGGBBAA; a parse failure yields 0
     * in both.
     */
    public static int parseColorSafe(String colorStr) {
        if (TextUtils.isEmpty(colorStr)) {
            return 0;
        } else if (colorStr.length() == 7 && colorStr.startsWith("#")) {
            try {
                return Color.parseColor(colorStr);
            } catch (Exception e) {
                return 0;
            }
        } else {
            try {
                // an 8-digit value is read as #RRGGBBAA and reordered to ARGB
                int parseColor = Color.parseColor(colorStr);
                int red = Color.red(parseColor);
                int blue = Color.blue(parseColor);
                int green = Color.green(parseColor);
                int alpha = Color.alpha(parseColor);
                // For "#11223344", parseColor reads alpha 0x11, red 0x22, green 0x33 and blue
                // 0x44, and this returns 0x44112233, so the trailing byte becomes the alpha.
                return Color.argb(blue, alpha, red, green);
            } catch (Exception e) {
                return 0;
            }
        }
    }

    /**
     * Opens an insert screen for a calendar event with the item's start, end and title, marked
     * busy; nothing is written until the user confirms. startActivity throws
     * ActivityNotFoundException when no app handles the intent.
     */
    public static void addCalendarEvent(Context context, EventItem eventItem) {
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, eventItem.getDateStart())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, eventItem.getDateEnd())
                .putExtra(CalendarContract.Events.TITLE, eventItem.getTitle())
                .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);
        context.startActivity(intent);
    }

    /**
     * Same insert intent as addCalendarEvent, built from a CalendarEvent instead of an EventItem.
     */
    public static void addCalendarEventDetails(Context context, CalendarEvent calendarEvent) {
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendarEvent.getDateStart())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calendarEvent.getDateEnd())
                .putExtra(CalendarContract.Events.TITLE, calendarEvent.getTitle())
                .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);
        context.startActivity(intent);
    }

    public static void scheduleReminder(Context context, Date alertDate, String title, int notificationId) {
        AlarmNotificationReceiver.scheduleAlarm(context, alertDate, title, notificationId);
    }

    /**
     * The method is synchronized on the Tools class, so two threads in this process cannot read
     * the same stored value. A missing key counts as 0, so the first id is 1.
     */
    public static synchronized int nextNotificationId(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        int notificationId = preferences.getInt("uniqueNotificationId", 0);
        notificationId++;
        editor.putInt("uniqueNotificationId", notificationId);
        // commit() writes synchronously, so the new value is stored before the id is returned and
        // the next call reads it.
        editor.commit();
        return notificationId;
    }

    /**
     * Keys are "<family>-<Weight>" as built by both loadFonts and getTypeface; the map is empty
     * until loadFonts runs.
     */
    private static Map<String, Typeface> fontCache = new HashMap<>();
    private static boolean enabled;
    private static final Set<String> hiddenBarControllers = new HashSet<String>(Arrays.asList("RouteDetailsController", "OpenMapController", "SettingsController"));
    private static final Set<String> eventControllers = new HashSet<String>(Arrays.asList("EventController"));

    /**
     * Starts at 1 so that nextId never returns 0.
     */
    private static final AtomicInteger idCounter = new AtomicInteger(1);

    /**
     * Weights understood by getTypeface; regular and any other value map to the "Regular" files.
     */
    public enum FontWeight {
        light, bold, regular
    }
}
