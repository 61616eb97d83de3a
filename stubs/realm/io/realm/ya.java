// Stand-in for Realm Java's generated io.realm.pl_belrador_app_controllers_offline_model2_OfflineItemRealmProxyInterface (Realm Java runs on native code, not served here); the accessors OfflineItem implements.
package io.realm;

import pl.belrador.app.controllers.tour.model.GeoPoint;

public interface ya {
    RealmList w();
    void c(RealmList media);
    Double H();
    void e(Double duration);
    Double da();
    void d(Double length);
    String q();
    void a(String title);
    String t();
    void c(String desc);
    RealmList v();
    void d(RealmList points);
    GeoPoint N();
    void a(GeoPoint startPoint);
    void g(Integer categoryId);
    Integer Q();
    void g(String youtubeUrl);
    String A();
    void s(String outOfRouteSound);
    String V();
    String p();
    void b(String image);
    String s();
    void d(String audioguide);
    String realmGet$color();
    Integer realmGet$id();
    String realmGet$lang();
    void realmSet$color(String color);
    void realmSet$id(Integer itemId);
    void realmSet$lang(String lang);
}
