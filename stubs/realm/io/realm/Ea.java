// Stand-in for Realm Java's generated io.realm.pl_belrador_app_controllers_quiz_list_data_QuizItemRealmProxyInterface (Realm Java runs on native code, not served here); the accessors QuizItem implements.
package io.realm;

public interface Ea {
    void B(String email);
    String L();
    String T();
    String W();
    String Y();
    String Z();
    void a(Long time);
    String aa();
    void b(Integer radius);
    void b(String image);
    void e(String location);
    Long fa();
    String ga();
    String ha();
    void i(String threshold4);
    void j(Integer limit);
    void j(String updateTime);
    String ja();
    void k(String thresholdText4);
    Integer ka();
    void l(String thresholdText3);
    void m(String threshold2);
    String na();
    void o(String thresholdText2);
    String p();
    void p(String threshold3);
    String r();
    void r(String thresholdText1);
    Integer realmGet$id();
    String realmGet$name();
    void realmSet$id(Integer id);
    void realmSet$name(String name);
    Integer y();
    void z(String threshold1);
}
