// Stand-in for Realm Java's generated io.realm.pl_belrador_app_controllers_tags_model_TagItemRealmProxyInterface (Realm Java runs on native code, not served here); the accessors TagItem implements.
package io.realm;

public interface pl_belrador_app_controllers_tags_model_TagItemRealmProxyInterface {
    boolean realmGet$subscribed();
    void realmSet$subscribed(boolean subscribed);
    Integer realmGet$id();
    String realmGet$name();
    void realmSet$id(Integer id);
    void realmSet$name(String name);
}
