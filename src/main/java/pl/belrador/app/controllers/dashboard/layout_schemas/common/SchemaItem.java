/*
 * Holds the data of one dashboard tile, set only by the constructor and read through getters, and
 * caches one PressedEffectDrawable that is built from the tile itself the first time a Context
 * asks for it.
 */
package pl.belrador.app.controllers.dashboard.layout_schemas.common;

import android.content.Context;
import android.view.View;

import pl.belrador.app.utils.PressedEffectDrawable;

/**
 * Describes one dashboard tile: its text, its background colour, its icon colours and its click
 * handler. Only the pressed-effect drawable is created lazily.
 */
public class SchemaItem {

    private String title;
    private String iconName;
    private int colorIconDefault;
    private int colorIconPressed;
    private int colorBackground;
    private View.OnClickListener clickListener;
    /**
     * Stays null until getHelper or createHelper runs; the drawable is given this whole item
     * rather than single colours.
     */
    private PressedEffectDrawable helper;

    public SchemaItem(String title, String iconName, int colorIconDefault, int colorIconPressed,
            int colorBackground, View.OnClickListener listener) {

        this.title = title;
        this.iconName = iconName;
        this.colorIconDefault = colorIconDefault;
        this.colorIconPressed = colorIconPressed;
        this.colorBackground = colorBackground;
        this.clickListener = listener;
    }

    public int getColorIconPressed() {
        return colorIconPressed;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public String getIconName() {
        return iconName;
    }

    public String getTitle() {
        return title;
    }

    public int getColorIconDefault() {
        return colorIconDefault;
    }

    public int getColorBackground() {
        return colorBackground;
    }

    /**
     * Builds the drawable on the first call only; later calls return the cached one and ignore
     * their context argument.
     */
    public PressedEffectDrawable getHelper(Context context) {

        if (this.helper == null) {
            this.createHelper(context);
        }

        return this.helper;
    }

    /**
     * Replaces any cached drawable, so calling it directly rebuilds the effect even when one
     * already exists.
     */
    public void createHelper(Context context) {

        this.helper = new PressedEffectDrawable(context, this);
    }
}
