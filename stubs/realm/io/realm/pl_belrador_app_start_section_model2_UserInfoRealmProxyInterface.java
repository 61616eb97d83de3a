// Stand-in for Realm Java's generated io.realm.pl_belrador_app_start_section_model2_UserInfoRealmProxyInterface (Realm Java runs on native code, not served here); the accessors UserInfo implements.
package io.realm;

public interface pl_belrador_app_start_section_model2_UserInfoRealmProxyInterface {
    Integer realmGet$discount();
    void realmSet$ean(String ean);
    String realmGet$dateOfBirth();
    String realmGet$email();
    String realmGet$ean();
    Integer realmGet$fbUser();
    void realmSet$points(Integer points);
    String realmGet$surname();
    void realmSet$fbUser(Integer fbUser);
    void realmSet$discount(Integer discount);
    String realmGet$register();
    void realmSet$surname(String surname);
    String realmGet$phone();
    void realmSet$register(String register);
    String realmGet$name();
    void realmSet$name(String name);
    Integer realmGet$points();
    void realmSet$dateOfBirth(String dateOfBirth);
    void realmSet$phone(String phone);
    void realmSet$email(String email);
}
