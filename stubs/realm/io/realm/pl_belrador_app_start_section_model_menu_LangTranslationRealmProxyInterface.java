// Stand-in for Realm Java's generated io.realm.pl_belrador_app_start_section_model_menu_LangTranslationRealmProxyInterface (Realm Java runs on native code, not served here); the accessors LangTranslation implements.
package io.realm;

public interface pl_belrador_app_start_section_model_menu_LangTranslationRealmProxyInterface {
    String realmGet$translate();
    String realmGet$lang();
    void realmSet$lang(String lang);
    void realmSet$translate(String translate);
}
