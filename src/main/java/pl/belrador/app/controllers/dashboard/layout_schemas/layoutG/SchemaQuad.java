/*
 * Holds up to four tiles in the constructor order bottom, left, top, right. SchemaListQuadraHolder
 * draws them only as an unbroken run in that order, so a null entry hides every tile after it.
 */
package pl.belrador.app.controllers.dashboard.layout_schemas.layoutG;

import pl.belrador.app.controllers.dashboard.layout_schemas.common.SchemaItem;

public class SchemaQuad {

    private SchemaItem bottom;
    private SchemaItem left;
    private SchemaItem top;
    private SchemaItem right;

    public SchemaQuad(
            SchemaItem bottom,
            SchemaItem left,
            SchemaItem top,
            SchemaItem right) {
        this.bottom = bottom;
        this.left = left;
        this.top = top;
        this.right = right;
    }

    public SchemaItem getRight() {
        return right;
    }

    public SchemaItem getBottom() {
        return bottom;
    }

    public SchemaItem getTop() {
        return top;
    }

    public SchemaItem getLeft() {
        return left;
    }
}
