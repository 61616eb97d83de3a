/*
 * Holds two tiles, left and right, fixed at construction with no null checks, so either side may
 * be null.
 */
package pl.belrador.app.controllers.dashboard.layout_schemas.common;

public class SchemaPair {

    private SchemaItem left;
    private SchemaItem right;

    public SchemaPair(final SchemaItem left, final SchemaItem right) {
        this.left = left;
        this.right = right;
    }

    public SchemaItem getLeft() {
        return left;
    }

    public SchemaItem getRight() {
        return right;
    }
}
