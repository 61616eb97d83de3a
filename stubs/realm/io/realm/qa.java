// Stand-in for Realm Java's generated io.realm.pl_belrador_app_controllers_offline_model_GuideCategoryRealmProxyInterface (Realm Java runs on native code, not served here); the accessors GuideCategory implements.
package io.realm;

public interface qa {
    void a(Integer parentId);
    void a(String title);
    void b(String image);
    void c(String description);
    String p();
    String q();
    Integer realmGet$id();
    String realmGet$lang();
    void realmSet$id(Integer value);
    void realmSet$lang(String value);
    String t();
    Integer z();
}
