// Stand-in for Realm Java's generated io.realm.pl_belrador_app_start_section_model_menu_ColorPairRealmProxyInterface (Realm Java runs on native code, not served here); the accessors ColorPair implements.
package io.realm;

public interface Sa {
    void D(String colorPictogram);
    String S();
    String X();
    void t(String colorClick);
}
