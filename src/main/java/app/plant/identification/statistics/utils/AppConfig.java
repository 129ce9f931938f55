/*
 * Holds the decoded preference keys and config names used across the statistics code, plus a
 * lazily created singleton that wraps one SharedPreferences file for string storage. Every String
 * field is produced by StringDecoder from a numeric index when the class loads, so no literal key
 * text appears here. The timing helpers read timestamps through PreferenceStore and, while a
 * checked key is still unset, seed a value from AppUtil.getInstallTime. The singleton and the
 * timing helpers all take their Context from StatManager, so StatManager must already hold a
 * context before any of them runs.
 */
package app.plant.identification.statistics.utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.plant.identification.statistics.api.StatManager;
import app.storage.PreferenceStore;

import StringTable.StringDecoder;

import java.util.Calendar;
import java.util.Date;

/**
 * 功能：用户的一些配置
 */
public class AppConfig {
    /**
     * Constant keys, each decoded once during class initialization; being final, they keep that
     * decoded value for the life of the process.
     */
    public static final String SETTING = StringDecoder.decode(208);
    public static final String SW_INIT_TIME = StringDecoder.decode(209);
    public static final String VIBRATOR_STATUS = StringDecoder.decode(210);
    public static final String SOUND_STATUS = StringDecoder.decode(211);
    public static final String NOTI_STATUS = StringDecoder.decode(212);
    public static final String LOCATION_UPDATETIME = StringDecoder.decode(213);
    public static final String WEATHER_UPDATETIME = StringDecoder.decode(214);
    public static final String SUB_UPDATETIME = StringDecoder.decode(215);
    public static final String SUB_STATUS = StringDecoder.decode(216);
    public static final String LANG_CODE = StringDecoder.decode(217);
    public static final String CONFIG_REQUEST_TIME = StringDecoder.decode(218);
    public static final String FIRST_K = StringDecoder.decode(219);
    public static final String FIRST_G = StringDecoder.decode(220);
    public static final String TRANSLATE_LEARN_CALL = StringDecoder.decode(221);
    public static final String TRANSLATE_LEARN_TOUCH = StringDecoder.decode(222);
    public static final String TRANSLATE_LEARN_NETWORK = StringDecoder.decode(223);

    /**
     * Monitor for the double-checked creation in getInstance; being a private object, no outside
     * code can lock on it and stall instance creation.
     */
    private static final Object LOCK = new Object();

    /**
     * Unlike the constants above, these fields are not final, so any code with access can replace
     * a value at runtime; each starts as a decoded string.
     */
    public static String wx_config = StringDecoder.decode(224);
    public static String dk_config = StringDecoder.decode(225);
    public static String ql_config = StringDecoder.decode(226);
    public static String hs_config = StringDecoder.decode(227);
    public static String ce_config = StringDecoder.decode(228);
    public static String sd_config = StringDecoder.decode(229);
    public static String uac_config = StringDecoder.decode(230);
    public static String cl_config = StringDecoder.decode(231);
    public static String install_config = StringDecoder.decode(232);

    public static String battery_low_config = StringDecoder.decode(233);

    public static String sub_config = StringDecoder.decode(234);
    public static String inner_ad_rate = StringDecoder.decode(235);
    public static String sub_ids = StringDecoder.decode(236);

    public static String ac_mpn = StringDecoder.decode(237);


    public static String sense_ad_type = StringDecoder.decode(238);
    public static String sense_ad_x_type = StringDecoder.decode(239);
    public static String sense_close_ad_type = StringDecoder.decode(240);
    public static String uac_ad_type = StringDecoder.decode(241);
    public static String cl_ad_type = StringDecoder.decode(242);

    public static String sense_banner_rate = StringDecoder.decode(243);
    public static String sense_native_rate = StringDecoder.decode(244);

    public static String sense_x_banner_rate = StringDecoder.decode(245);
    public static String sense_x_native_rate = StringDecoder.decode(246);

    public static String sense_x_vm_nt = StringDecoder.decode(247);
    public static String sense_x_am_bn = StringDecoder.decode(248);
    public static String sense_x_am_nt = StringDecoder.decode(249);
    public static String sense_x_am_fu = StringDecoder.decode(250);
    public static String sense_x_fb_nt = StringDecoder.decode(251);
    public static String sense_x_fb_fu = StringDecoder.decode(252);


    public static String sense_fullnative_rate = StringDecoder.decode(253);
    public static String sense_full_rate = StringDecoder.decode(254);

    public static String uac_banner_rate = StringDecoder.decode(255);
    public static String uac_native_rate = StringDecoder.decode(256);
    public static String uac_full_rate = StringDecoder.decode(257);

    public static String cl_banner_rate = StringDecoder.decode(258);
    public static String cl_native_rate = StringDecoder.decode(259);

    public static String android10_rate = StringDecoder.decode(260);

    /**
     * Int settings such as this one start at literal defaults instead of decoded text.
     */
    public static int fl_rate = 0;


    public static String sense_am_bn = StringDecoder.decode(261);
    public static String sense_am_nt = StringDecoder.decode(262);
    public static String sense_am_fu = StringDecoder.decode(263);

    public static String sense_fb_bn = StringDecoder.decode(264);
    public static String sense_fb_nt = StringDecoder.decode(265);
    public static String sense_fb_fu = StringDecoder.decode(266);

    public static String uac_am_bn = StringDecoder.decode(267);
    public static String uac_am_nt = StringDecoder.decode(268);
    public static String uac_am_fu = StringDecoder.decode(269);

    public static String uac_fb_bn = StringDecoder.decode(270);
    public static String uac_fb_nt = StringDecoder.decode(271);
    public static String uac_fb_fu = StringDecoder.decode(272);

    public static String ls_am_bn = StringDecoder.decode(273);
    public static String ls_am_nt = StringDecoder.decode(274);
    public static String ls_fb_bn = StringDecoder.decode(275);
    public static String ls_fb_nt = StringDecoder.decode(276);

    public static String sense_vm_nt = StringDecoder.decode(277);
    public static String uac_vm_fu = StringDecoder.decode(278);
    public static String ls_vm_nt = StringDecoder.decode(279);

    public static String inner_am_nt = StringDecoder.decode(280);
    public static String inner_am_bn = StringDecoder.decode(281);
    public static String inner_am_fu = StringDecoder.decode(282);
    public static String inner_am_rw = StringDecoder.decode(283);
    public static String inner_vm_nt = StringDecoder.decode(284);
    public static String inner_vm_bn = StringDecoder.decode(285);
    public static String inner_vm_fu = StringDecoder.decode(286);
    public static String inner_mp_nt = StringDecoder.decode(287);
    public static String inner_mp_bn = StringDecoder.decode(288);
    public static String inner_mp_fu = StringDecoder.decode(289);
    public static String inner_mp_rw = StringDecoder.decode(290);

    public static String nt_addon = StringDecoder.decode(291);
    public static String mobfox_id = StringDecoder.decode(292);

    public static String network_status = StringDecoder.decode(293);
    public static String upgrade_config = StringDecoder.decode(294);
    public static int tmp_time = 24;
    public static int tmp_dt = 7;
    public static int guide_page = 0;
    public static String user_to_path = StringDecoder.decode(295);

    public static String rec_config = StringDecoder.decode(296);

    public static int google_use_black_list = 0;

    public static String upgrade_rate_exite_01 = StringDecoder.decode(297);
    public static int upgrade_rate_back_01 = 0;
    public static String upgrade_rate_exite_02 = StringDecoder.decode(298);
    public static int upgrade_rate_back_02 = 0;
    public static String sub_unlock = StringDecoder.decode(299);
    public static int before_result_page = 0;
    public static int start_page = 0;
    public static int start_page_again = 0;
    public static String user_type_string = StringDecoder.decode(300);
    public static int inapp_review = 0;
    public static String push_switch = StringDecoder.decode(301);

    public static String se_ads = StringDecoder.decode(302);
    public static String se_mpf = StringDecoder.decode(303);

    public static String se_mpn = StringDecoder.decode(304);
    public static String se_mpb = StringDecoder.decode(305);
    public static String se_fbf = StringDecoder.decode(306);
    public static String se_fbn = StringDecoder.decode(307);
    public static String se_fbb = StringDecoder.decode(308);

    public static String ul_af = StringDecoder.decode(309);

    public static String ac_af = StringDecoder.decode(310);

    public static String cl_mpb = StringDecoder.decode(311);
    public static String cl_mpn = StringDecoder.decode(312);
    /**
     * Starts at 200, while the other int settings start at 0, 7 or 24.
     */
    public static int    cl_show_count = 200;

    public static String clab = StringDecoder.decode(313);
    public static String clnt = StringDecoder.decode(314);

    public static String ac_fbn = StringDecoder.decode(315);
    public static String ac_fbf = StringDecoder.decode(316);

    public static String ac = StringDecoder.decode(317);
    public static String ac_an = StringDecoder.decode(318);
    public static String ac_ab = StringDecoder.decode(319);

    public static String ul_mpn = StringDecoder.decode(320);
    public static String ul_mpb = StringDecoder.decode(321);
    public static String ul_mpf = StringDecoder.decode(322);
    public static String ul = StringDecoder.decode(323);
    public static String ul_an = StringDecoder.decode(324);
    public static String ul_ab = StringDecoder.decode(325);

    public static String acul_addon = StringDecoder.decode(326);
    public static String cl = StringDecoder.decode(327);

    public static String ac_ads = StringDecoder.decode(328);
    public static String ul_ads = StringDecoder.decode(329);
    public static String cl_ads = StringDecoder.decode(330);

    public static String wxc = StringDecoder.decode(331);
    public static String dkc = StringDecoder.decode(332);
    public static String iuc = StringDecoder.decode(333);
    public static String hsc = StringDecoder.decode(334);
    public static String qlc = StringDecoder.decode(335);
    public static String cec = StringDecoder.decode(336);

    public static String an    = StringDecoder.decode(337);
    public static String ab    = StringDecoder.decode(338);
    public static String af    = StringDecoder.decode(339);

    public static String ac_mpb = StringDecoder.decode(340);
    public static String ac_mpf = StringDecoder.decode(341);
    public static String ul_fbn = StringDecoder.decode(342);
    public static String ul_fbf = StringDecoder.decode(343);

    public static String bn_nt_rate = StringDecoder.decode(344);
    public static String fake_bn_nt_rate = StringDecoder.decode(345);

    public static String wallpaper_config = StringDecoder.decode(346);

    /**
     * Stays null until initPreferences runs; the constructor calls it, and ensurePreferences
     * repeats the call if the field is still null.
     */
    private SharedPreferences mSharedPreferences;

    /**
     * Single shared instance, created by the first getInstance call.
     */
    private static AppConfig sSettingConfig;

    private AppConfig() {
        // Opens the preferences file at construction, so StatManager must already hold a Context
        // when getInstance is first called.
        initPreferences(StatManager.getInstance().getContext());
    }

    public static AppConfig getInstance() {
        // The unsynchronized test skips locking once the instance exists; the second test inside
        // the lock stops two threads that both saw null from each creating an instance.
        if (sSettingConfig == null) {
            synchronized (LOCK) {
                if (sSettingConfig == null) {
                    sSettingConfig = new AppConfig();
                }
            }
        }
        return sSettingConfig;
    }

    public void initPreferences(Context context) {
        // The file name comes from the decode table, and the file is opened in multi-process mode.
        mSharedPreferences = context.getSharedPreferences(StringDecoder.decode(161),
                Context.MODE_MULTI_PROCESS);
    }

    /**
     * Every read and write below calls this first, reopening the file from StatManager's Context
     * if mSharedPreferences is still null.
     */
    private void ensurePreferences() {
        if (mSharedPreferences == null) {
            initPreferences(StatManager.getInstance().getContext());
        }
    }

    /**
     * Compares calendar fields in the default time zone, so two instants on the same local date
     * match however far apart they are: 00:10 and 23:50 of one date give true, while 23:50 and
     * 00:10 the next morning give false.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);
        boolean isSameYear = calendar1.get(Calendar.YEAR) == calendar2
                .get(Calendar.YEAR);
        // Month and day are each tested only after the earlier field matched, so equal day numbers
        // in different months or years never count as the same day.
        boolean isSameMonth = isSameYear
                && calendar1.get(Calendar.MONTH) == calendar2
                .get(Calendar.MONTH);
        boolean isSameDay = isSameMonth
                && calendar1.get(Calendar.DAY_OF_MONTH) == calendar2
                .get(Calendar.DAY_OF_MONTH);

        return isSameDay;
    }

    /**
     * When the first key checked still holds -1 (unset), the install time from AppUtil is stored.
     * That happens before the final read, whose default is 0.
     */
    public long getFirstOpenTime() {
        // The Context is needed only for the install-time lookup that seeds an unset value.
        Context context = StatManager.getInstance().getContext();
        if (PreferenceStore.getInstance().getLong(StringDecoder.decode(162), -1) == -1) {
            // AppUtil.getInstallTime returns the current time if the package lookup fails, so in
            // that case the stored seed is the time of this call.
            PreferenceStore.getInstance().putLong(StringDecoder.decode(163), AppUtil.getInstallTime(context));
        }
        return PreferenceStore.getInstance().getLong(StringDecoder.decode(164), 0L);
    }

    public void saveString(String string) {
        ensurePreferences();
        // Both decoded keys receive the same value; apply queues an asynchronous write, and the
        // commit that follows writes synchronously, so the second key is on disk before the method
        // returns.
        mSharedPreferences.edit().putString(StringDecoder.decode(186), string).apply();
        mSharedPreferences.edit().putString(StringDecoder.decode(187), string)
                .commit();
    }

    public String getStoredString() {
        ensurePreferences();
        // Reads through the same lazily opened file that saveString writes to, and returns the
        // decoded default when the key holds no value.
        return mSharedPreferences.getString(StringDecoder.decode(188), StringDecoder.decode(189));
    }

    /*
     * 从记录的时间算起到现在的天数
     */
    public static long getDaysSince() {
        // Reports 0 while the first key read is unset, because its default here is 0.
        if (PreferenceStore.getInstance().getLong(StringDecoder.decode(202), 0L) == 0) {
            return 0;
        }

        // Integer division by 86,400,000 ms truncates: a stored time 36 hours ago gives 1, and one
        // 47 hours ago also gives 1; a stored time more than a day in the future gives a negative
        // count.
        return (new Date().getTime() - PreferenceStore.getInstance().getLong(StringDecoder.decode(203), 0L)) / (24 * 60 * 60 * 1000);
    }

    /**
     * 获取记录的时间毫秒数，调试模式下返回固定值
     */
    public static long getStartTimeMillis() {
        // The Context is used only for the install-time seed below.
        Context context = StatManager.getInstance().getContext();

        // This value is read before the seeding below, so anything stored there is not seen by
        // this call.
        long now = PreferenceStore.getInstance().getLong(StringDecoder.decode(205), 0L);

        // -1 marks the checked key as unset; the install time is then stored, with the same
        // current-time fallback as in getFirstOpenTime.
        if (PreferenceStore.getInstance().getLong(StringDecoder.decode(206), -1) == -1) {
            PreferenceStore.getInstance().putLong(StringDecoder.decode(207), AppUtil.getInstallTime(context));
        }

        // When StatManager reports debug mode, the fixed constant replaces the stored value, but
        // only after the seeding above has already run.
        if (StatManager.getInstance().isDebug()) {
            return 1609430400000L;
        }

        // Outside debug mode, this is 0 when nothing was stored under the first key read.
        return now;

    }

}
