/*
 * Collects tile fields through chained setters, then hands them to the SchemaItem constructor. Any
 * field left unset reaches the item as null for strings and the listener, or 0 for resource ids.
 * Each build call creates a new item, so one builder can produce several items that share its
 * current values.
 */
package pl.galvafen.app.controllers.dashboard.layout_schemas.items;

import android.view.View;

public class SchemaItemBuilder {
    private String title;
    private String subtitle;
    private int iconRes;
    private int textRes;
    private int colorRes;
    private View.OnClickListener clickListener;

    public SchemaItemBuilder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public SchemaItemBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public SchemaItemBuilder setColorRes(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    public SchemaItemBuilder setTextRes(int textRes) {
        this.textRes = textRes;
        return this;
    }

    public SchemaItemBuilder setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public SchemaItemBuilder setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }


    /**
     * Passes colorRes before textRes because that is the order of the SchemaItem constructor
     * parameters, not the order of the fields here.
     */
    public SchemaItem build(){
        return new SchemaItem(title, subtitle, iconRes, colorRes, textRes, clickListener);
    }
}
