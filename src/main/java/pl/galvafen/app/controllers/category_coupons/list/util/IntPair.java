/*
 * Holds a row id and a tag id, but only the tag id has a getter.
 */
package pl.galvafen.app.controllers.category_coupons.list.util;

public class IntPair {
    private Integer rowId;
    private Integer tagId;

    public IntPair(Integer rowId, Integer tagId) {
        this.rowId = rowId;
        this.tagId = tagId;
    }

    public Integer getTagId() {
        return tagId;
    }
}
