/*
 * Actions the registration screen asks of its presenter. register receives the trimmed email,
 * password, name, surname and phone, plus the birth date calendar.
 */
package pl.belrador.app.start_section.register;

import java.util.Calendar;

import pl.belrador.app.activities.mvp.MvpView2;

public interface RegisterPresenter extends MvpView2 {

    void requestPasswordReset();

    void requestPrivacyPolicy();

    void login();

    void register(String trim, String trim1, String trim2, String trim3, String trim4, Calendar myCalendar);
}
