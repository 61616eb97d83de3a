/*
 * Describes one dashboard tile: its title and subtitle, icon, text and colour resource ids, and
 * the click handler that view code attaches. The item also caches a PressedEffectDrawable made
 * from a context and the item itself. getHelper builds that drawable on the first call and returns
 * the same instance afterwards.
 */
package pl.galvafen.app.controllers.dashboard.layout_schemas.items;

import android.content.Context;
import android.view.View;

import pl.galvafen.app.utils.PressedEffectDrawable;

public class SchemaItem {

    private String title;
    private String subtitle;
    private int iconRes;
    private int textRes;
    private int colorRes;
    private View.OnClickListener clickListener;
    private PressedEffectDrawable helper;

    public SchemaItem(String title, String subtitle, int iconRes, int colorRes, int textRes, View.OnClickListener clickListener) {
        this.title = title;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
        this.colorRes = colorRes;
        this.textRes = textRes;
        this.clickListener = clickListener;
    }

    /**
     * Builds the drawable lazily, so the context passed on the first call is the one used; later
     * calls ignore their context.
     */
    public PressedEffectDrawable getHelper(Context context) {
        if (this.helper == null){
            createHelper(context);
        }
        return this.helper;
    }

    /**
     * Replaces any cached drawable unconditionally, unlike getHelper, which only fills an empty
     * cache.
     */
    public void createHelper(Context context) {
        this.helper = new PressedEffectDrawable(context, this);
    }

    public int getColorRes() {
        return colorRes;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTextRes() {
        return textRes;
    }

}
