// Stand-in for Realm Java's generated io.realm.pl_belrador_app_controllers_offline_model_GuideCategoryRealmProxyInterface (Realm Java runs on native code, not served here); the accessors GuideCategory implements.
package io.realm;

public interface pl_belrador_app_controllers_offline_model_GuideCategoryRealmProxyInterface {
    void realmSet$parentId(Integer parentId);
    void realmSet$title(String title);
    void realmSet$image(String image);
    void realmSet$description(String description);
    String realmGet$image();
    String realmGet$title();
    Integer realmGet$id();
    String realmGet$lang();
    void realmSet$id(Integer value);
    void realmSet$lang(String value);
    String realmGet$description();
    Integer realmGet$parentId();
}
