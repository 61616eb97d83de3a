// Stand-in for Realm Java's generated io.realm.pl_belrador_app_controllers_offline_model2_OfflineCatalogRealmProxyInterface (Realm Java runs on native code, not served here); the accessors OfflineCatalog implements.
package io.realm;

public interface pl_belrador_app_controllers_offline_model2_OfflineCatalogRealmProxyInterface {
    RealmList realmGet$categories();
    void realmSet$categories(RealmList categories);
    RealmList realmGet$items();
    void realmSet$items(RealmList items);
}
