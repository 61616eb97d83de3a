/*
 * Holds the "color_pictogram" and "color_click" strings that Gson reads from JSON, and can be
 * stored in Realm. The setters and Value methods go through the realmSet$/realmGet$ accessors, so
 * on a managed proxy they act on the database. Each Value method turns its string into a packed
 * ARGB int and returns 0 for empty or unparseable text.
 */
package pl.belrador.app.start_section.model.menu;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.pl_belrador_app_start_section_model_menu_ColorPairRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ColorPair extends RealmObject implements pl_belrador_app_start_section_model_menu_ColorPairRealmProxyInterface {

    @SerializedName("color_pictogram")
    @Expose
    private String colorPictogram;
    @SerializedName("color_click")
    @Expose
    private String colorClick;

    public ColorPair() {
        // managed proxies need their Realm context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    /**
     * Goes through realmSet$ so that on a managed proxy the change is written to Realm, which
     * requires an open write transaction.
     */
    public void setColorClick(String colorClick) {
        this.realmSet$colorClick(colorClick);
    }

    public void setColorPictogram(String colorPictogram) {
        this.realmSet$colorPictogram(colorPictogram);
    }

    /**
     * Uses the same rules as AppConfig.getColorAlternativeValue. "#RRGGBB" is parsed as it is,
     * while an eight-digit value is read as #RRGGBBAA, so "#00FF0040" gives green 0xFF at alpha
     * 0x40.
     */
    public int getColorClickValue() {
        if(TextUtils.isEmpty(realmGet$colorClick())) {
            return 0;
        }
        if(realmGet$colorClick().length() == 7 && realmGet$colorClick().startsWith("#")) {
            try {
                return Color.parseColor(realmGet$colorClick());
            } catch (Exception e) {
                return 0;
            }
        }
        final int color;
        try {
            color = Color.parseColor(realmGet$colorClick());
        } catch (Exception e) {
            return 0;
        }
        return Color.argb(Color.blue(color),
                Color.alpha(color),
                Color.red(color),
                Color.green(color));
    }
    /**
     * Same steps as getColorClickValue, applied to the pictogram colour.
     */
    public int getColorPictogramValue() {
        if(TextUtils.isEmpty(realmGet$colorPictogram())) {
            return 0;
        }
        if(realmGet$colorPictogram().length() == 7 && realmGet$colorPictogram().startsWith("#")) {
            try {
                return Color.parseColor(realmGet$colorPictogram());
            } catch (Exception e) {
                return 0;
            }
        }
        final int color;
        try {
            color = Color.parseColor(realmGet$colorPictogram());
        } catch (Exception e) {
            return 0;
        }
        return Color.argb(Color.blue(color),
                Color.alpha(color),
                Color.red(color),
                Color.green(color));
    }

    // Accessors of the Realm proxy interface
    @Override
    public void realmSet$colorPictogram(String colorPictogram) {
        this.colorPictogram = colorPictogram;
    }

    @Override
    public String realmGet$colorPictogram() {
        return colorPictogram;
    }

    @Override
    public String realmGet$colorClick() {
        return colorClick;
    }

    @Override
    public void realmSet$colorClick(String colorClick) {
        this.colorClick = colorClick;
    }
}
