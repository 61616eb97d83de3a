/*
 * Immutable name and id pair; the constructor takes the name first, the reverse of the field
 * order.
 */
package pl.belrador.app.controllers.category_coupons.list.model;

/**
 * Tag name/id pair shown as a chip.
 */
public class TagShort {

    private Integer id;
    private String name;

    public TagShort(String name, Integer id) {
        this.name = name;
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
