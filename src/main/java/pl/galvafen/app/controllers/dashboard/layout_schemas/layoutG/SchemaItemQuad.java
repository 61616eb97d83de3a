/*
 * Groups the four items of one diamond row, keyed by position. Any item may be null.
 * SchemaListQuadraHolder draws left, right, top and bottom in that order and stops at the first
 * null, so a missing item hides the ones after it.
 */
package pl.galvafen.app.controllers.dashboard.layout_schemas.layoutG;

import pl.galvafen.app.controllers.dashboard.layout_schemas.items.SchemaItem;

public class SchemaItemQuad {

    private SchemaItem left;
    private SchemaItem right;
    private SchemaItem top;
    private SchemaItem bottom;

    public SchemaItemQuad(SchemaItem left, SchemaItem right, SchemaItem top, SchemaItem bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    public SchemaItem getBottom() {
        return bottom;
    }

    public SchemaItem getLeft() {
        return left;
    }

    public SchemaItem getTop() {
        return top;
    }

    public SchemaItem getRight() {
        return right;
    }
}
