// Stand-in for Realm Java's generated io.realm.pl_belrador_app_controllers_map_model_PlaceEntityRealmProxyInterface (Realm Java runs on native code, not served here); the accessors PlaceEntity implements.
package io.realm;

public interface Ca {
    Integer R();
    void b(String image);
    void d(Integer type);
    void e(String location);
    String p();
    String r();
    Integer realmGet$id();
    String realmGet$name();
    void realmSet$id(Integer id);
    void realmSet$name(String name);
}
