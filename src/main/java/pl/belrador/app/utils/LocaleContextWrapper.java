/*
 * Builds a Context whose resources use a requested language. wrapContext reads the current locale
 * through the getter for the running API level. Only when the language is non-empty and differs
 * from it does the method set the default locale, write the locale into the configuration and
 * derive a context from it. In every case the result is returned inside a new
 * LocaleContextWrapper.
 */
package pl.belrador.app.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

/**
 * Wrap context to using encapsulating app switching language
 */
public class LocaleContextWrapper extends ContextWrapper {
    public LocaleContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrapContext(Context context, String language) {
        Configuration config = context.getResources().getConfiguration();
        Locale sysLocale;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = getLocaleApi24(config);
        } else {
            sysLocale = getLocaleLegacy(config);
        }


        // A device on "pl" asked for "en" gets a new Locale("en"). Asking for "" or "pl" leaves
        // the context as it is. A null language throws NullPointerException at equals.
        if (!language.equals("") && !sysLocale.getLanguage().equals(language)) {
            Locale locale = new Locale(language);
            // setDefault changes the default locale for the whole process, not only for this
            // context.
            Locale.setDefault(locale);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setLocaleApi24(config, locale);
            } else {
                setLocaleLegacy(config, locale);
            }

            // From API 17 a new context is created from the config; on older levels the existing
            // resources are updated in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                context = context.createConfigurationContext(config);
            } else {
                context.getResources().updateConfiguration(config,
                        context.getResources().getDisplayMetrics());
            }
        }

        return new LocaleContextWrapper(context);
    }

    public static Locale getLocaleLegacy(Configuration config){
        return config.locale;
    }

    public static void setLocaleLegacy(Configuration config, Locale locale){
        config.locale = locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getLocaleApi24(Configuration config){
        // Only the first locale in the list, the one with the highest priority, is compared.
        return config.getLocales().get(0);
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static void setLocaleApi24(Configuration config, Locale locale){
        config.setLocale(locale);
    }
}
