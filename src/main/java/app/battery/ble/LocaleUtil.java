/*
 * Maps a stored language code to a Locale and applies it. On API 24 and above it does so by
 * building a new configuration context; setLocale instead updates the app's Resources in place.
 * localeFromLanguage is the shared lookup, and any code it does not recognise falls back to
 * Locale.ITALY.
 */
package app.battery.ble;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import java.util.Locale;

public class LocaleUtil {

    public static Context attachLocale(Context context, String locale) {
        AppLogger.logInfo("attachBaseContext: " + Build.VERSION.SDK_INT);
        // Below API 24 the context comes back unchanged and no locale is applied here.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? createLocaleContext(context, locale) : context;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static Locale localeFromLanguage(String language) {
        // Codes must match exactly. For example, "de-rDE" gives German (Germany), while "de" or
        // "es" falls through to Locale.ITALY. A null code throws NullPointerException at the first
        // equals.
        Locale toSet = Locale.ITALY;
        if (language.equals("en")) {
            toSet = Locale.ENGLISH;
        } else if (language.equals("fr-rFR")) {
            toSet = Locale.FRANCE;
        } else if (language.equals("nl")) {
            toSet = Locale.forLanguageTag("nl");
        } else if (language.equals("de-rDE")) {
            toSet = new Locale("de", "DE");
        } else if (language.equals("it")) {
            toSet = Locale.ITALY;
        }
        AppLogger.logInfo("getLocaleByLanguage: " + toSet.getDisplayName());
        return toSet;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void setLocale(Context context, String locale) {
        // An empty or null code leaves the configuration untouched.
        if (TextUtils.isEmpty(locale)) return;
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(localeFromLanguage(locale));
        // updateConfiguration changes the Resources in place, so everything using them sees the
        // new locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @TargetApi(24)
    public static Context createLocaleContext(Context context, String locale) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale localeFromLanguage = localeFromLanguage(locale);
        configuration.setLocale(localeFromLanguage);
        // The one-entry LocaleList makes this locale the only entry in the configuration's list.
        configuration.setLocales(new LocaleList(localeFromLanguage));
        // The new context carries the locale; the context passed in keeps its old resources.
        return context.createConfigurationContext(configuration);
    }

}
