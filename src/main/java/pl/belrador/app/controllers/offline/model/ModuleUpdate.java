/*
 * Holds one element of the list that CategoriesCallback receives and stores in the presenter,
 * pairing the JSON module_id with its last_update value.
 */
package pl.belrador.app.controllers.offline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.pl_belrador_app_controllers_offline_model_ModuleUpdateRealmProxyInterface;

public class ModuleUpdate extends RealmObject implements pl_belrador_app_controllers_offline_model_ModuleUpdateRealmProxyInterface {

    @SerializedName("module_id")
    @Expose
    private Integer moduleId;
    /**
     * This is a boxed Long, so a missing last_update key leaves it null rather than zero.
     */
    @SerializedName("last_update")
    @Expose
    private Long lastUpdate;


    /**
     * Public no-argument constructor that Gson and Realm use to create empty instances.
     */
    public ModuleUpdate() { }


    /**
     * realmGet$moduleId and realmGet$lastUpdate are the interface getters; this class has no other public getters.
     */
    @Override
    public Integer realmGet$moduleId() {
        return moduleId;
    }

    @Override
    public Long realmGet$lastUpdate() {
        return lastUpdate;
    }

    @Override
    public void realmSet$lastUpdate(Long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    @Override
    public void realmSet$moduleId(Integer moduleId) {
        this.moduleId = moduleId;
    }

}
