/*
 * Reads install and version facts from PackageManager for this app's own package, and formats a
 * millisecond duration as minutes and seconds. Each lookup catches the failure and returns a fixed
 * fallback instead of throwing, and the fallbacks differ: 1 for the version code, 0 hours, 30
 * days, or the current time for the install timestamp. The hour and day counts take their Context
 * from StatManager, while the other two lookups take it as a parameter.
 */
package app.plant.identification.statistics.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.plant.identification.statistics.api.StatManager;

public class AppUtil {

    // 获取版本code值
    public static int getVersionCode(Context mContext) {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo pi;
        // Returned unchanged if the lookup throws.
        int versionCode = 1;
        try {
            pi = pm.getPackageInfo(mContext.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    //安装至今的小时数
    public static int getInstallHour() {
        try {
            // Counts whole epoch-hour buckets, not elapsed time: an install at 10:59 checked at
            // 11:01 gives 1, while one at 10:01 checked at 10:59 gives 0.
            int installDay = (int) (StatManager.getInstance().getContext().getPackageManager().getPackageInfo(StatManager.getInstance().getContext().getPackageName(), PackageManager.GET_PERMISSIONS).firstInstallTime / (3600 * 1000));
            int nowDay = (int) (System.currentTimeMillis() / (3600 * 1000));
            return nowDay - installDay;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }

    }

    //安装至今的天数
    public static int getInstallDay() {
        try {
            // Epoch milliseconds are divided by 86,400,000 directly, so each day bucket starts at
            // UTC midnight and the count changes there, not at local midnight.
            int installDay = (int) (StatManager.getInstance().getContext().getPackageManager().getPackageInfo(StatManager.getInstance().getContext().getPackageName(), PackageManager.GET_PERMISSIONS).firstInstallTime / (24 * 3600 * 1000));
            int nowDay = (int) (System.currentTimeMillis() / (24 * 3600 * 1000));
            return nowDay - installDay;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 30;
        }

    }

    /**
     * 获取首次安装应用的时间
     */
    public static long getInstallTime(Context mContext) {

        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_PERMISSIONS);
            return packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return System.currentTimeMillis();
        }
    }


    /**
     * 毫秒时间转化成 分:秒 格式，如 0:00
     */
    public static String getTimeFromInt(int time) {
        if (time <= 0) {
            return "0:00";
        } else {
            // 65000 becomes 65 seconds, then 1 minute and 5 seconds, giving "1:05"; any input from
            // 1 to 999 also yields "0:00".
            time /= 1000;
            int minute = time / 60;
            int second = time % 60;
            return String.valueOf(minute) + ':'
                    + (second >= 10 ? String.valueOf(second) : "0" + String.valueOf(second));
        }
    }
}
