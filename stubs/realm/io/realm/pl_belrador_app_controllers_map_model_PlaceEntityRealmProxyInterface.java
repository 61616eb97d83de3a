// Stand-in for Realm Java's generated io.realm.pl_belrador_app_controllers_map_model_PlaceEntityRealmProxyInterface (Realm Java runs on native code, not served here); the accessors PlaceEntity implements.
package io.realm;

public interface pl_belrador_app_controllers_map_model_PlaceEntityRealmProxyInterface {
    Integer realmGet$type();
    void realmSet$image(String image);
    void realmSet$type(Integer type);
    void realmSet$location(String location);
    String realmGet$image();
    String realmGet$location();
    Integer realmGet$id();
    String realmGet$name();
    void realmSet$id(Integer id);
    void realmSet$name(String name);
}
