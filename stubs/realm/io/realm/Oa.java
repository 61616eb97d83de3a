// Stand-in for Realm Java's generated io.realm.pl_belrador_app_start_section_model_LocalizedInfoRealmProxyInterface (Realm Java runs on native code, not served here); the accessors LocalizedInfo implements.
package io.realm;

public interface Oa {
    String t();
    void c(String desc);
    String p();
    void b(String image);
    String q();
    void a(String title);
    Integer realmGet$id();
    void realmSet$id(Integer id);
    String realmGet$lang();
    void realmSet$lang(String lang);
}
