// Stand-in for Realm Java's generated io.realm.pl_belrador_app_controllers_quiz_list_data_QuizItemRealmProxyInterface (Realm Java runs on native code, not served here); the accessors QuizItem implements.
package io.realm;

/**
 * Declares one realmGet$/realmSet$ pair per QuizItem field, using boxed Integer and Long so that
 * each numeric value can be null.
 */
public interface pl_belrador_app_controllers_quiz_list_data_QuizItemRealmProxyInterface {
    void realmSet$email(String email);
    String realmGet$threshold3();
    String realmGet$threshold4();
    String realmGet$thresholdText1();
    String realmGet$email();
    String realmGet$threshold1();
    void realmSet$time(Long time);
    String realmGet$thresholdText2();
    void realmSet$radius(Integer radius);
    void realmSet$image(String image);
    void realmSet$location(String location);
    Long realmGet$time();
    String realmGet$threshold2();
    String realmGet$updateTime();
    void realmSet$threshold4(String threshold4);
    void realmSet$limit(Integer limit);
    void realmSet$updateTime(String updateTime);
    String realmGet$thresholdText4();
    void realmSet$thresholdText4(String thresholdText4);
    Integer realmGet$limit();
    void realmSet$thresholdText3(String thresholdText3);
    void realmSet$threshold2(String threshold2);
    String realmGet$thresholdText3();
    void realmSet$thresholdText2(String thresholdText2);
    String realmGet$image();
    void realmSet$threshold3(String threshold3);
    String realmGet$location();
    void realmSet$thresholdText1(String thresholdText1);
    Integer realmGet$id();
    String realmGet$name();
    void realmSet$id(Integer id);
    void realmSet$name(String name);
    Integer realmGet$radius();
    void realmSet$threshold1(String threshold1);
}
