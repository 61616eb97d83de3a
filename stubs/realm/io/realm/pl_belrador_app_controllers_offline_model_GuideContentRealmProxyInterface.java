// Stand-in for Realm Java's generated io.realm.pl_belrador_app_controllers_offline_model_GuideContentRealmProxyInterface (Realm Java runs on native code, not served here); the accessors GuideContent implements.
package io.realm;

public interface pl_belrador_app_controllers_offline_model_GuideContentRealmProxyInterface {
    RealmList realmGet$items();
    void realmSet$items(RealmList items);
    void realmSet$categories(RealmList categories);
    RealmList realmGet$categories();
}
