// Stand-in for Realm Java's generated io.realm.pl_belrador_app_controllers_news_details_model_NewsDetailItemRealmProxyInterface (Realm Java runs on native code, not served here); the accessors NewsDetailItem implements.
package io.realm;

public interface pl_belrador_app_controllers_news_details_model_NewsDetailItemRealmProxyInterface {
    void realmSet$url(String value);
    String realmGet$description();
    void realmSet$description(String value);
    String realmGet$url();
}
