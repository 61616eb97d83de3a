// Stand-in for Realm Java's generated io.realm.pl_belrador_app_controllers_offline_model_GuideItemRealmProxyInterface (Realm Java runs on native code, not served here); the accessors GuideItem implements.
package io.realm;

public interface sa {
    String A();
    void A(String latitude);
    String K();
    void a(Integer parentId);
    void a(String title);
    void c(RealmList media);
    Integer ca();
    void d(String audioguide);
    void e(Integer number);
    void g(String youtubeUrl);
    void h(String beacon);
    String ma();
    String q();
    String realmGet$description();
    Integer realmGet$id();
    String realmGet$lang();
    void realmSet$description(String value);
    void realmSet$id(Integer value);
    void realmSet$lang(String value);
    String s();
    RealmList w();
    Integer z();
}
