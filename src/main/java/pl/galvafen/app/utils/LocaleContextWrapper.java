/*
 * Produces a context whose configuration uses a requested language, wrapped in
 * LocaleContextWrapper. wrapWithLocale reads the current primary locale. Only when the language is
 * non-empty and differs from it does it set the JVM default locale, write the new locale into the
 * configuration and derive a context from it. The four static helpers pick either the API 24+ or
 * the older Configuration accessors.
 */
package pl.galvafen.app.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

public class LocaleContextWrapper extends ContextWrapper{
    public LocaleContextWrapper(Context base) {
        super(base);
    }
    public static ContextWrapper wrapWithLocale(Context context, String language)  {
        Configuration config = context.getResources().getConfiguration();
        Locale currLocale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            currLocale = getLocale(config);
        } else {
            currLocale = getLocaleLegacy(config);
        }
        // Example: a current locale language "en" with language "pl" triggers the switch, while
        // "en" or an empty string leaves the context as it is, though it is still wrapped.
        if (! language.equals("") && !currLocale.getLanguage().equals(language)) {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setLocale(config, locale);
            } else {
                setLocaleLegacy(config, locale);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                context = context.createConfigurationContext(config);
            } else {
                // Before API 17 the given context's resources are updated in place instead of
                // deriving a new context.
                context.getResources().updateConfiguration(config,
                        context.getResources().getDisplayMetrics());
            }
        }
        return new LocaleContextWrapper(context);
    }
    @SuppressWarnings("deprecation")
    public static Locale getLocaleLegacy(Configuration config){
        return config.locale;
    }
    @SuppressWarnings("deprecation")
    public static void setLocaleLegacy(Configuration config, Locale locale){
        config.locale = locale;
    }
    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getLocale(Configuration config){
        return config.getLocales().get(0);
    }
    @TargetApi(Build.VERSION_CODES.N)
    public static void setLocale(Configuration config, Locale locale){
        config.setLocale(locale);
    }
}
