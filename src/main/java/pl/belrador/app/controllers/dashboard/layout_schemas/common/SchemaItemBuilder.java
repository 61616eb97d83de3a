/*
 * Collects the six tile values through chained setters, each returning this builder, and build
 * passes them to a new SchemaItem. A builder can be reused: each build creates a fresh item from
 * the current values, and setter calls made afterwards don't change items already built.
 */
package pl.belrador.app.controllers.dashboard.layout_schemas.common;

import android.view.View;

/**
 * Fields that are never set reach the item as null for text and the listener, and as 0 for the
 * colours.
 */
public class SchemaItemBuilder {

    private String title;
    private String iconName;
    private int colorIconDefault;
    private int colorIconPressed;
    private int colorBackground;
    private View.OnClickListener clickListener;

    public SchemaItemBuilder setIconName(String iconName) {

        this.iconName = iconName;

        return this;
    }

    public SchemaItemBuilder setTitle(String title) {

        this.title = title;

        return this;
    }

    public SchemaItemBuilder setColorIconPressed(int colorIconPressed) {

        this.colorIconPressed = colorIconPressed;

        return this;
    }

    public SchemaItemBuilder setColorBackground(int colorBackground) {

        this.colorBackground = colorBackground;

        return this;
    }

    public SchemaItemBuilder setColorIconDefault(int colorIconDefault) {

        this.colorIconDefault = colorIconDefault;

        return this;
    }

    public SchemaItemBuilder setClickListener(View.OnClickListener clickListener) {

        this.clickListener = clickListener;

        return this;
    }

    /**
     * Argument order must match the SchemaItem constructor: title, icon name, default icon colour,
     * pressed icon colour, background colour, listener. Swapping two int colours would still
     * compile but mix them up.
     */
    public SchemaItem build() {

        SchemaItem schemaItem = new SchemaItem(
                title,
                iconName,
                colorIconDefault,
                colorIconPressed,
                colorBackground,
                clickListener
        );

        return schemaItem;
    }
}
