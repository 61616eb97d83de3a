// Stand-in for Realm Java's generated io.realm.pl_belrador_app_controllers_category_coupons_list_model_TagRealmProxyInterface (Realm Java runs on native code, not served here); the accessors Tag implements.
package io.realm;

public interface pl_belrador_app_controllers_category_coupons_list_model_TagRealmProxyInterface {
    String realmGet$color();
    String realmGet$description();
    Integer realmGet$id();
    String realmGet$imageUrl();
    String realmGet$lang();
    String realmGet$name();
    Integer realmGet$order();
    Integer realmGet$parentId();
    String realmGet$topicName();
    void realmSet$color(String color);
    void realmSet$description(String description);
    void realmSet$id(Integer id);
    void realmSet$imageUrl(String imageUrl);
    void realmSet$lang(String lang);
    void realmSet$name(String name);
    void realmSet$order(Integer order);
    void realmSet$parentId(Integer parentId);
    void realmSet$topicName(String topicName);
}
