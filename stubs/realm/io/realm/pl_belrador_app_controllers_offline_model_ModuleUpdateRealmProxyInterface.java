// Stand-in for Realm Java's generated io.realm.pl_belrador_app_controllers_offline_model_ModuleUpdateRealmProxyInterface (Realm Java runs on native code, not served here); the accessors ModuleUpdate implements.
package io.realm;

public interface pl_belrador_app_controllers_offline_model_ModuleUpdateRealmProxyInterface {
    Integer realmGet$moduleId();
    Long realmGet$lastUpdate();
    void realmSet$lastUpdate(Long lastUpdate);
    void realmSet$moduleId(Integer moduleId);
}
