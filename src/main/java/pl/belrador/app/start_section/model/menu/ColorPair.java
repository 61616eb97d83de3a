package pl.belrador.app.start_section.model.menu;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.Sa;
import io.realm.internal.RealmObjectProxy;

/**
 * A pictogram color and a click color stored in Realm. Setters and getters go through the proxy
 * accessors.
 */
public class ColorPair extends RealmObject implements Sa {

    @SerializedName("color_pictogram")
    @Expose
    private String colorPictogram;
    @SerializedName("color_click")
    @Expose
    private String colorClick;

    /**
     * Managed proxies need their context injected before their accessors are used.
     */
    public ColorPair() {
        // managed proxies need their Realm context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public void setColorClick(String colorClick) {
        this.t(colorClick);
    }

    public void setColorPictogram(String colorPictogram) {
        this.D(colorPictogram);
    }

    /**
     * Empty or unparseable values give 0. "#RRGGBB" is parsed as is. A longer string is treated as
     * "#RRGGBBAA", with its last byte moved into the alpha channel.
     */
    public int getColorClickValue() {
        if(TextUtils.isEmpty(X())) {
            return 0;
        }
        if(X().length() == 7 && X().startsWith("#")) {
            try {
                return Color.parseColor(X());
            } catch (Exception e) {
                return 0;
            }
        }
        final int color;
        try {
            color = Color.parseColor(X());
        } catch (Exception e) {
            return 0;
        }
        return Color.argb(Color.blue(color),
                Color.alpha(color),
                Color.red(color),
                Color.green(color));
    }
    /**
     * Same rules as getColorClickValue, applied to the pictogram color.
     */
    public int getColorPictogramValue() {
        if(TextUtils.isEmpty(S())) {
            return 0;
        }
        if(S().length() == 7 && S().startsWith("#")) {
            try {
                return Color.parseColor(S());
            } catch (Exception e) {
                return 0;
            }
        }
        final int color;
        try {
            color = Color.parseColor(S());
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
    public void D(String colorPictogram) {
        this.colorPictogram = colorPictogram;
    }

    @Override
    public String S() {
        return colorPictogram;
    }

    @Override
    public String X() {
        return colorClick;
    }

    @Override
    public void t(String colorClick) {
        this.colorClick = colorClick;
    }
}
