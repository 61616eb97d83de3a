// Stand-in for Realm Java's generated io.realm.pl_belrador_app_start_section_model_LocalizedInfoRealmProxyInterface (Realm Java runs on native code, not served here); the accessors LocalizedInfo implements.
package io.realm;

public interface pl_belrador_app_start_section_model_LocalizedInfoRealmProxyInterface {
    String realmGet$desc();
    void realmSet$desc(String desc);
    String realmGet$image();
    void realmSet$image(String image);
    String realmGet$title();
    void realmSet$title(String title);
    Integer realmGet$id();
    void realmSet$id(Integer id);
    String realmGet$lang();
    void realmSet$lang(String lang);
}
