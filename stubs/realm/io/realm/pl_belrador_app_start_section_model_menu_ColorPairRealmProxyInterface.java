// Stand-in for Realm Java's generated io.realm.pl_belrador_app_start_section_model_menu_ColorPairRealmProxyInterface (Realm Java runs on native code, not served here); the accessors ColorPair implements.
package io.realm;

public interface pl_belrador_app_start_section_model_menu_ColorPairRealmProxyInterface {
    void realmSet$colorPictogram(String colorPictogram);
    String realmGet$colorPictogram();
    String realmGet$colorClick();
    void realmSet$colorClick(String colorClick);
}
