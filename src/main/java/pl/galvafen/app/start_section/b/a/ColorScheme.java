/*
 * Realm-stored pair of color strings for click and pictogram, turned into packed ARGB ints by
 * getClickColor and getPictogramColor. Both getters apply the same rules as
 * ModuleConfig.parseColor, and the setters write through the store methods.
 */
package pl.galvafen.app.start_section.b.a;

import android.graphics.Color;
import android.text.TextUtils;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.ja;

public class ColorScheme extends RealmObject implements ja {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("color_pictogram")
    private String colorPictogram;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("color_click")
    private String colorClick;

    public ColorScheme() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).n();
        }
    }

    /**
     * Both setters only delegate to storeColorClick and storeColorPictogram, which assign the
     * fields.
     */
    public void setColorClick(String value) {
        storeColorClick(value);
    }

    public void setColorPictogram(String value) {
        storeColorPictogram(value);
    }

    /**
     * Returns 0, fully transparent, for empty or unparseable input, so callers cannot tell a
     * failure from a deliberate transparent color.
     */
    public int getClickColor() {
        //empty color, no alpha
        if (TextUtils.isEmpty(colorClick())) {
            return 0;
        }

        //no alpha in given string
        if (colorClick().length() == 7 && colorClick().startsWith("#")) {
            try {
                return Color.parseColor(colorClick());
            } catch (Exception E) {
                return 0;
            }
        }

        //try to parse it
        int result;
        try {
            // Any other string Color.parseColor rejects, such as "#abc", lands here and yields 0.
            result = Color.parseColor(colorClick());
        } catch (Exception E) {
            return 0;
        }
        // Color.parseColor reads eight hex digits as AARRGGBB, so the channels are rotated to
        // treat the input as RRGGBBAA: "#11223344" parses to alpha 0x11, red 0x22, green 0x33,
        // blue 0x44 and is returned as 0x44112233.
        int alpha = Color.blue(result);
        int red = Color.alpha(result);
        int green = Color.red(result);
        int blue = Color.green(result);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Same steps as getClickColor, applied to colorPictogram.
     */
    public int getPictogramColor() {
        //empty color, no alpha
        if (TextUtils.isEmpty(colorPictogram())) {
            return 0;
        }

        //no alpha in given string
        if (colorPictogram().length() == 7 && colorPictogram().startsWith("#")) {
            try {
                return Color.parseColor(colorPictogram());
            } catch (Exception E) {
                return 0;
            }
        }

        //try to parse it
        int result;
        try {
            result = Color.parseColor(colorPictogram());
        } catch (Exception E) {
            return 0;
        }
        int alpha = Color.blue(result);
        int red = Color.alpha(result);
        int green = Color.red(result);
        int blue = Color.green(result);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * @param colorPictogram The colorPictogram
     */
    public void storeColorPictogram(String colorPictogram) {
        this.colorPictogram = colorPictogram;
    }

    /**
     * @return The colorPictogram
     */
    public String colorPictogram() {
        return colorPictogram;
    }

    /**
     * @return The colorClick
     */
    public String colorClick() {
        return colorClick;
    }

    /**
     * @param mColorClick The colorClick
     */
    public void storeColorClick(String mColorClick) {
        this.colorClick = mColorClick;
    }
}
