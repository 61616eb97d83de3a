package pl.belrador.app.controllers.dashboard.layout_schemas.common;

import android.view.View;

/**
 * Fields that are never set reach the item as null for text and the listener, and as 0 for column,
 * row and position.
 */
public class SchemaItemBuilder {

    private String title;
    private String lead;
    private int column;
    private int row;
    private int position;
    private View.OnClickListener clickListener;

    public SchemaItemBuilder setLead(String lead) {

        this.lead = lead;

        return this;
    }

    public SchemaItemBuilder setTitle(String title) {

        this.title = title;

        return this;
    }

    public SchemaItemBuilder setRow(int row) {

        this.row = row;

        return this;
    }

    public SchemaItemBuilder setPosition(int position) {

        this.position = position;

        return this;
    }

    public SchemaItemBuilder setColumn(int column) {

        this.column = column;

        return this;
    }

    public SchemaItemBuilder setClickListener(View.OnClickListener clickListener) {

        this.clickListener = clickListener;

        return this;
    }

    /**
     * Each call builds a new, separate item, so one builder can produce several items that differ
     * in only a few fields.
     */
    public SchemaItem build() {

        SchemaItem schemaItem = new SchemaItem(
                title,
                lead,
                column,
                row,
                position,
                clickListener
        );

        return schemaItem;
    }
}
