// Stand-in for Realm Java's generated io.realm.pl_belrador_app_start_section_model2_UserInfoRealmProxyInterface (Realm Java runs on native code, not served here); the accessors UserInfo implements.
package io.realm;

public interface Ma {
    Integer E();
    void E(String ean);
    String F();
    String G();
    String P();
    Integer ba();
    void c(Integer points);
    String ea();
    void h(Integer fbUser);
    void i(Integer discount);
    String la();
    void n(String surname);
    String oa();
    void q(String register);
    String realmGet$name();
    void realmSet$name(String name);
    Integer v();
    void w(String dateOfBirth);
    void x(String phone);
    void y(String email);
}
