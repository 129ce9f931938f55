package appinfo;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import helper.PrefsHelper;

import java.util.Locale;

/**
 * App and device facts (version, user id, language) and the per-screen setup hook that applies
 * the language chosen on the language screen ("lang_code").
 */
public final class AppInfo {

    private AppInfo() {
    }

    /**
     * Run by each screen before its views are made: applies the chosen language, if any.
     */
    public static void init(Context context) {
        if (context == null) {
            return;
        }
        PrefsHelper.getInstance();
        String lang = PrefsHelper.getString("lang_code", "");
        if (TextUtils.isEmpty(lang)) {
            return;
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(new Locale(lang));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Splash hook: notes the first launch time, then the usual setup.
     */
    public static void recordLaunch(Activity activity) {
        PrefsHelper.getInstance();
        if (PrefsHelper.getLong("KEY_FIRST_ENTER_LOCAL_TIME_MILLIS", 0L) == 0L) {
            PrefsHelper.putLong(System.currentTimeMillis(), "KEY_FIRST_ENTER_LOCAL_TIME_MILLIS");
        }
        init(activity);
    }

    /** The device's id for this app (ANDROID_ID), used as user and install id. */
    public static String getUserId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** When the app was first installed. */
    public static long getInstallTime(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0L : info.firstInstallTime;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The chosen language code, else the device's. */
    public static String getLanguage(Context context) {
        PrefsHelper.getInstance();
        String lang = PrefsHelper.getString("lang_code", "");
        return TextUtils.isEmpty(lang) ? Locale.getDefault().getLanguage() : lang;
    }

    /** Device and app summary sent with a feedback report. */
    public static String getInfo(Activity activity) {
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + ", " + getVersionName(activity) + " (" + getVersionCode(activity) + "), "
                + getLanguage(activity);
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
