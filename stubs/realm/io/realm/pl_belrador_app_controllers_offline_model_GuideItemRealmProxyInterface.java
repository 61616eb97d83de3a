// Stand-in for Realm Java's generated io.realm.pl_belrador_app_controllers_offline_model_GuideItemRealmProxyInterface (Realm Java runs on native code, not served here); the accessors GuideItem implements.
package io.realm;

/**
 * Declares one realmGet$/realmSet$ pair per GuideItem field; media is a raw RealmList here, while
 * Realm's generated interface gives it a type argument.
 */
public interface pl_belrador_app_controllers_offline_model_GuideItemRealmProxyInterface {
    String realmGet$youtubeUrl();
    void realmSet$latitude(String latitude);
    String realmGet$latitude();
    void realmSet$parentId(Integer parentId);
    void realmSet$title(String title);
    void realmSet$media(RealmList media);
    Integer realmGet$number();
    void realmSet$audioguide(String audioguide);
    void realmSet$number(Integer number);
    void realmSet$youtubeUrl(String youtubeUrl);
    void realmSet$beacon(String beacon);
    String realmGet$beacon();
    String realmGet$title();
    String realmGet$description();
    Integer realmGet$id();
    String realmGet$lang();
    void realmSet$description(String value);
    void realmSet$id(Integer value);
    void realmSet$lang(String value);
    String realmGet$audioguide();
    RealmList realmGet$media();
    Integer realmGet$parentId();
}
