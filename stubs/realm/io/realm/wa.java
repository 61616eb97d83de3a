// Stand-in for Realm Java's generated io.realm.pl_belrador_app_controllers_offline_model_GuideContentRealmProxyInterface (Realm Java runs on native code, not served here); the accessors GuideContent implements.
package io.realm;

public interface wa {
    RealmList B();
    void a(RealmList items);
    void b(RealmList categories);
    RealmList x();
}
