package pl.belrador.app.controllers.nested.transaction;

import c.d.b.a.Expose;
import c.d.b.a.SerializedName;

/**
 * A distributor as returned by the API, with a name and an id.
 */
public class Distributor {
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("id")
    @Expose
    private Integer id;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
