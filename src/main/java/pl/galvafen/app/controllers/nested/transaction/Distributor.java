/*
 * JSON model for one distributor, with id and name read from the keys id and name. It has getters
 * only, so its values come from deserialization.
 */
package pl.galvafen.app.controllers.nested.transaction;

import c.d.b.a.Expose;
import c.d.b.a.SerializedName;

public class Distributor {


    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
