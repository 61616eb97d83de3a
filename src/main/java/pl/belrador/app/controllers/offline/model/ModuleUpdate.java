package pl.belrador.app.controllers.offline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.ua;

/**
 * Last update time of one module, as received from the server.
 */
public class ModuleUpdate extends RealmObject implements ua {

    @SerializedName("module_id")
    @Expose
    private Integer moduleId;
    /**
     * Kept as a Long, so a missing "last_update" stays null rather than zero.
     */
    @SerializedName("last_update")
    @Expose
    private Long lastUpdate;


    public ModuleUpdate() { }


    /**
     * D and M are the interface getters; this class has no other public getters.
     */
    @Override
    public Integer D() {
        return moduleId;
    }

    @Override
    public Long M() {
        return lastUpdate;
    }

    @Override
    public void b(Long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    @Override
    public void f(Integer moduleId) {
        this.moduleId = moduleId;
    }

}
