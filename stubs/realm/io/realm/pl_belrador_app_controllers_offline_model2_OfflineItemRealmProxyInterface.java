// Stand-in for Realm Java's generated io.realm.pl_belrador_app_controllers_offline_model2_OfflineItemRealmProxyInterface (Realm Java runs on native code, not served here); the accessors OfflineItem implements.
package io.realm;

import pl.belrador.app.controllers.tour.model.GeoPoint;

/**
 * Declares one realmGet$/realmSet$ pair per OfflineItem field; media and points are raw RealmList
 * here, while Realm's generated interface declares them with a type argument.
 */
public interface pl_belrador_app_controllers_offline_model2_OfflineItemRealmProxyInterface {
    RealmList realmGet$media();
    void realmSet$media(RealmList media);
    Double realmGet$duration();
    void realmSet$duration(Double duration);
    Double realmGet$length();
    void realmSet$length(Double length);
    String realmGet$title();
    void realmSet$title(String title);
    String realmGet$desc();
    void realmSet$desc(String desc);
    RealmList realmGet$points();
    void realmSet$points(RealmList points);
    GeoPoint realmGet$startPoint();
    void realmSet$startPoint(GeoPoint startPoint);
    void realmSet$categoryId(Integer categoryId);
    Integer realmGet$categoryId();
    void realmSet$youtubeUrl(String youtubeUrl);
    String realmGet$youtubeUrl();
    void realmSet$outOfRouteSound(String outOfRouteSound);
    String realmGet$outOfRouteSound();
    String realmGet$image();
    void realmSet$image(String image);
    String realmGet$audioguide();
    void realmSet$audioguide(String audioguide);
    String realmGet$color();
    Integer realmGet$id();
    String realmGet$lang();
    void realmSet$color(String color);
    void realmSet$id(Integer itemId);
    void realmSet$lang(String lang);
}
