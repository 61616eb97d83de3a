/*
 * Shows a swipeable help intro built on AppIntro, with one slide per menu module from the app
 * settings, and then moves on to the login screen or the main screen. attachBaseContext wraps the
 * context in the configured app language, so every string fetched in onCreate and getHelpText
 * comes out in that language. onCreate turns each module except id 13 into a HelpItem, takes its
 * body text from getHelpText, and then styles the skip and done buttons. Done and skip share one
 * exit path: it reads the login requirement, resets the intro-shown flag, opens the next screen
 * and finishes this activity.
 */
package pl.belrador.app.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.help.HelpItem;
import pl.belrador.app.controllers.help.HelpItemFragment;
import pl.belrador.app.start_section.login.LoginActivity;
import pl.belrador.app.start_section.model.menu.MenuModule;
import pl.belrador.app.utils.LocaleContextWrapper;
import pl.belrador.app.utils.UiStyles;

public class HelpActivity extends AppIntro {

    /**
     * Runs before onCreate, so the wrapped locale is already in place when slide texts and button
     * labels are read from resources.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrapContext(newBase, ThisApplication.getSettings().getCurrentAppLang().getValue()));
    }

    @Override
    protected int getLayoutId() {
        return super.getLayoutId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThisApplication.setLocale(this);

        setSkipText(getString(R.string.help_skip));
        setDoneText(getString(R.string.help_end));

        // Slides follow the order of the configured module list. Module 13 gets no slide, while
        // any other id without a case in getHelpText still gets a slide with empty text.
        for (MenuModule menuModule : ThisApplication.getSettings().getAppInfo().getModules()) {
            if (menuModule.getIdModule() == 13) continue;
            final HelpItem helpItem = new HelpItem(menuModule.getName(),
                    UiStyles.getLocalizedName(menuModule),
                    getHelpText(menuModule.getIdModule()),
                    menuModule.getColorIconDefault(),
                    menuModule.getColorIconPressed(),
                    menuModule.getColorBackground());
            addSlide(HelpItemFragment.newInstance(helpItem));
        }

        // The skip and done text colors, indicator colors and arrow color set here from color
        // roles are replaced by the resource colors set at the end of this method, because each
        // later setter call overrides the earlier value.
        UiStyles.setPrimaryTextColor(getApplicationContext(), (TextView) doneButton, (TextView) skipButton);
        UiStyles.applyFont(UiStyles.FontWeight.bold, (TextView) doneButton, (TextView) skipButton);
        ((TextView) skipButton).setTextColor(UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.primaryColor));
        ((TextView) doneButton).setTextColor(UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.primaryColor));
        setNextArrowColor(UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.primaryColor));
        ((TextView) doneButton).setTextColor(UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.primaryColor));
        setIndicatorColor(UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.alternativeColor)
                , UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.primaryColor));

        ((TextView) skipButton).setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.citypark_orange));
        ((TextView) doneButton).setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.citypark_orange));
        setIndicatorColor(ContextCompat.getColor(getApplicationContext(), R.color.citypark_orange)
                , ContextCompat.getColor(getApplicationContext(), R.color.citypark_light_gray));
        setNextArrowColor(ContextCompat.getColor(getApplicationContext(), R.color.citypark_orange));
        // Removing the skip background and making the done background transparent leaves both
        // buttons as plain colored text.
        skipButton.setBackground(null);
        skipButton.setBackground(null);
        doneButton.setBackgroundColor(Color.TRANSPARENT);
        doneButton.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Maps a module id to its help text resource. Ids 13, 16 to 18 and any other unlisted id fall
     * through to an empty string; for example, 14 gives the planner text and 16 gives an empty
     * body.
     */
    private String getHelpText(int idModule) {
        switch (idModule) {
            case 1:
                return getResources().getString(R.string.help_text_qr);
            case 2:
                return getResources().getString(R.string.help_text_number);
            case 3:
                return getResources().getString(R.string.help_text_plan);
            case 4:
                return getResources().getString(R.string.help_text_exhibits);
            case 5:
                return getResources().getString(R.string.help_text_calendar);
            case 6:
                return getResources().getString(R.string.help_text_news);
            case 7:
                return getResources().getString(R.string.help_text_localization);
            case 8:
                return getResources().getString(R.string.help_text_social_media);
            case 9:
                return getResources().getString(R.string.help_text_quiz);
            case 10:
                return getResources().getString(R.string.help_text_coupons);
            case 11:
                return getResources().getString(R.string.help_text_campaign);
            case 12:
                return getResources().getString(R.string.help_text_notifications);
            case 14:
                return getResources().getString(R.string.help_text_planner);
            case 15:
                return getResources().getString(R.string.help_text_route);
            case 19:
                return getResources().getString(R.string.karta_help_text_user);
            case 20:
                return getResources().getString(R.string.help_text_card);
            default:
                return "";
        }
    }

    /**
     * Picks LoginActivity when the settings require login and MainActivity otherwise, and sets the
     * intro-shown flag to false. It then finishes so that Back does not return to the help slides.
     */
    @Override
    public void onDonePressed(Fragment f) {
        super.onDonePressed(f);
        Intent intent = ThisApplication.getSettings().isLoginRequired() ?
                new Intent(this, LoginActivity.class) :
                new Intent(this, MainActivity.class);
        ThisApplication.getSettings().setIntroShown(false);
        HelpActivity.this.startActivity(intent);
        HelpActivity.this.finish();
    }

    /**
     * Uses the same exit as onDonePressed, so skipping leads to the same screen and leaves the
     * same flag value as finishing the slides.
     */
    @Override
    public void onSkipPressed(Fragment fragment) {
        super.onSkipPressed(fragment);
        Intent intent = ThisApplication.getSettings().isLoginRequired() ?
                new Intent(this, LoginActivity.class) :
                new Intent(this, MainActivity.class);
        ThisApplication.getSettings().setIntroShown(false);
        HelpActivity.this.startActivity(intent);
        HelpActivity.this.finish();
    }
}
