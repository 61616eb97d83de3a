// Stand-in for Realm Java's generated io.realm.pl_belrador_app_controllers_offline_model_ModuleUpdateRealmProxyInterface (Realm Java runs on native code, not served here); the accessors ModuleUpdate implements.
package io.realm;

public interface ua {
    Integer D();
    Long M();
    void b(Long lastUpdate);
    void f(Integer moduleId);
}
