// Stand-in for Realm Java's generated io.realm.pl_belrador_app_start_section_model_menu_UrlItemRealmProxyInterface (Realm Java runs on native code, not served here); the accessors UrlItem implements.
package io.realm;

public interface pl_belrador_app_start_section_model_menu_UrlItemRealmProxyInterface {
    void realmSet$url(String url);
    String realmGet$url();
}
