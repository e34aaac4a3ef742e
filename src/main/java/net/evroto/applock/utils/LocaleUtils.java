/*
 * Picks and applies the app's display language. A native language name saved in preferences is
 * mapped to a Locale, applyLocale writes that Locale into the context's resource configuration,
 * and restartApp schedules a relaunch and closes the open activities. setLanguage and getLanguage
 * share one preference key whose default is the language_default string; that default, or an empty
 * value, means follow the system locale. A new choice takes effect only after setLanguage is
 * followed by applyLocale or restartApp, because nothing shown here reapplies it automatically.
 */
package net.evroto.applock.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.applock.lockitpro.R;
import com.quavetia.commonlibrary.utils.PrefsUtils;

import java.util.Locale;

public class LocaleUtils {

    /**
     * Starts from the system's first preferred locale, which is the head of LocaleList on API 24
     * and above and the default Locale below that. It overrides that locale only when the saved
     * name exactly matches one of the native names below, so an unknown name keeps the system
     * locale.
     */
    public static Locale getLocale(Context context) {
        String language = getLanguage(context);
        Locale locale = Locale.getDefault();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        // An empty value, or one equal to the language_default string, means no explicit choice,
        // so the system locale is returned unchanged.
        if (!TextUtils.isEmpty(language) && !context.getResources().getString(R.string.language_default).equals(language)) {
            if ("English".equals(language)) {
                locale = new Locale("en", "");
            } else if ("български".equals(language)) {
                locale = new Locale("bg", "");
            } else if ("Čeština".equals(language)) {
                locale = new Locale("cs", "");
            } else if ("Dansk".equals(language)) {
                locale = new Locale("da", "");
            } else if ("Deutsch".equals(language)) {
                locale = new Locale("de", "");
            } else if ("E\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac".equals(language)) {
                locale = new Locale("el", "");
            } else if ("Español".equals(language)) {
                locale = new Locale("es", "");
            } else if ("Español(Latinoamérica)".equals(language)) {
                locale = new Locale("es", "LA");
            } else if ("Français".equals(language)) {
                locale = new Locale("fr", "");
            } else if ("हिन्दी".equals(language)) {
                locale = new Locale("hi", "");
            } else if ("Hrvatski".equals(language)) {
                locale = new Locale("hr", "");
            } else if ("Magyar".equals(language)) {
                locale = new Locale("hu", "");
            } else if ("Indonesia".equals(language)) {
                locale = new Locale("id", "");
            } else if ("Italiano".equals(language)) {
                locale = new Locale("it", "");
            } else if ("日本語".equals(language)) {
                locale = new Locale("ja", "");
            } else if ("한국의".equals(language)) {
                locale = new Locale("ko", "");
            } else if ("Melayu".equals(language)) {
                locale = new Locale("ms", "");
            } else if ("Nederlands".equals(language)) {
                locale = new Locale("nl", "");
            } else if ("Norsk bokm\u00e2l".equals(language)) {
                locale = new Locale("nb", "");
            } else if ("Polski".equals(language)) {
                locale = new Locale("pl", "");
            } else if ("Português(Portugal)".equals(language)) {
                locale = new Locale("pt", "");
            } else if ("Português(Brasil)".equals(language)) {
                locale = new Locale("pt", "BR");
            } else if ("Română".equals(language)) {
                locale = new Locale("ro", "");
            } else if ("P\u0443\u0441\u0441\u043a\u0438\u0439".equals(language)) {
                locale = new Locale("ru", "");
            } else if ("Slovenský".equals(language)) {
                locale = new Locale("sk", "");
            } else if ("Slovenščina".equals(language)) {
                locale = new Locale("sl", "");
            } else if ("Српски".equals(language)) {
                locale = new Locale("sr", "");
            } else if ("Svenska".equals(language)) {
                locale = new Locale("sv", "");
            } else if ("ไทย".equals(language)) {
                locale = new Locale("th", "");
            } else if ("Türkçe".equals(language)) {
                locale = new Locale("tr", "");
            } else if ("Tiếng Việt".equals(language)) {
                locale = new Locale("vi", "");
            } else if ("简体中文".equals(language)) {
                // Locale.SIMPLIFIED_CHINESE is language zh with country CN.
                locale = Locale.SIMPLIFIED_CHINESE;
            } else if ("繁體中文(香港)".equals(language)) {
                locale = new Locale("zh", "HK");
            } else if ("繁體中文(台灣)".equals(language)) {
                locale = new Locale("zh", "TW");
            } else if ("বাঙালি".equals(language)) {
                locale = new Locale("bn", "");
            } else if ("Український".equals(language)) {
                locale = new Locale("uk", "");
            } else if ("عربي".equals(language)) {
                locale = new Locale("ar", "");
            }
            locale.toString();
        }
        return locale;
    }

    /**
     * Changes only the Resources of this context, so strings looked up afterwards use the new
     * locale, while text already set on existing views stays as it is until those views are
     * recreated.
     */
    public static void applyLocale(Context context) {
        Locale locale = getLocale(context);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Both the legacy locale field and setLocale are set, so code that reads either form of
        // the configuration sees the new locale.
        configuration.locale = locale;
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, dm);
    }

    public static void restartApp(Context context) {
        // relaunch the app one second from now, then close the running activities
        Intent mStartActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // If the launcher activity is still in the task, CLEAR_TOP closes the activities above it
        // instead of stacking a second copy on top.
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent mPendingIntent = PendingIntent.getActivity(context, 0, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // An RTC alarm fires at wall-clock time but does not wake a sleeping device. It is set
        // before finishAll, so the relaunch is already scheduled when the activities close.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, mPendingIntent);

        com.quavetia.commonlibrary.activity.ActivityManager.getInstance().finishAll();
    }

    /**
     * Returns the saved native name, or the language_default string when nothing was saved, which
     * getLocale treats as following the system.
     */
    public static String getLanguage(Context context) {
        return PrefsUtils.getString(context, "pre_key_setting_language", context.getResources().getString(R.string.language_default));
    }

    /**
     * Only stores the name. It takes effect only if it matches one of the names getLocale knows,
     * and only after applyLocale or restartApp runs.
     */
    public static void setLanguage(Context context, String language) {
        PrefsUtils.putString(context, "pre_key_setting_language", language);
    }

}
