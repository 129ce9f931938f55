package app.plant.identification.statistics.utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.plant.identification.statistics.api.StatManager;
import app.plant.identification.thirdlib.info.AppInfo;

import io.strings.table.StringTable;

import java.util.Calendar;
import java.util.Date;

/**
 * 功能：用户的一些配置
 */
public class AppConfig {
    /**
     * Preference key names, fetched from StringTable once when the class is initialized. The final
     * ones cannot be reassigned.
     */
    public static final String SETTING = StringTable.get(208);
    public static final String SW_INIT_TIME = StringTable.get(209);
    public static final String VIBRATOR_STATUS = StringTable.get(210);
    public static final String SOUND_STATUS = StringTable.get(211);
    public static final String NOTI_STATUS = StringTable.get(212);
    public static final String LOCATION_UPDATETIME = StringTable.get(213);
    public static final String WEATHER_UPDATETIME = StringTable.get(214);
    public static final String SUB_UPDATETIME = StringTable.get(215);
    public static final String SUB_STATUS = StringTable.get(216);
    public static final String LANG_CODE = StringTable.get(217);
    public static final String CONFIG_REQUEST_TIME = StringTable.get(218);
    public static final String FIRST_K = StringTable.get(219);
    public static final String FIRST_G = StringTable.get(220);
    public static final String TRANSLATE_LEARN_CALL = StringTable.get(221);
    public static final String TRANSLATE_LEARN_TOUCH = StringTable.get(222);
    public static final String TRANSLATE_LEARN_NETWORK = StringTable.get(223);

    private static final Object LOCK = new Object();

    /**
     * Everything below is public and non-final, so any caller can overwrite these values at
     * runtime and every later reader sees the change.
     */
    public static String wx_config = StringTable.get(224);
    public static String dk_config = StringTable.get(225);
    public static String ql_config = StringTable.get(226);
    public static String hs_config = StringTable.get(227);
    public static String ce_config = StringTable.get(228);
    public static String sd_config = StringTable.get(229);
    public static String uac_config = StringTable.get(230);
    public static String cl_config = StringTable.get(231);
    public static String install_config = StringTable.get(232);

    public static String battery_low_config = StringTable.get(233);

    public static String sub_config = StringTable.get(234);
    public static String inner_ad_rate = StringTable.get(235);
    public static String sub_ids = StringTable.get(236);

    public static String ac_mpn = StringTable.get(237);


    public static String sense_ad_type = StringTable.get(238);
    public static String sense_ad_x_type = StringTable.get(239);
    public static String sense_close_ad_type = StringTable.get(240);
    public static String uac_ad_type = StringTable.get(241);
    public static String cl_ad_type = StringTable.get(242);

    public static String sense_banner_rate = StringTable.get(243);
    public static String sense_native_rate = StringTable.get(244);

    public static String sense_x_banner_rate = StringTable.get(245);
    public static String sense_x_native_rate = StringTable.get(246);

    public static String sense_x_vm_nt = StringTable.get(247);
    public static String sense_x_am_bn = StringTable.get(248);
    public static String sense_x_am_nt = StringTable.get(249);
    public static String sense_x_am_fu = StringTable.get(250);
    public static String sense_x_fb_nt = StringTable.get(251);
    public static String sense_x_fb_fu = StringTable.get(252);


    public static String sense_fullnative_rate = StringTable.get(253);
    public static String sense_full_rate = StringTable.get(254);

    public static String uac_banner_rate = StringTable.get(255);
    public static String uac_native_rate = StringTable.get(256);
    public static String uac_full_rate = StringTable.get(257);

    public static String cl_banner_rate = StringTable.get(258);
    public static String cl_native_rate = StringTable.get(259);

    public static String android10_rate = StringTable.get(260);

    public static int fl_rate = 0;


    public static String sense_am_bn = StringTable.get(261);
    public static String sense_am_nt = StringTable.get(262);
    public static String sense_am_fu = StringTable.get(263);

    public static String sense_fb_bn = StringTable.get(264);
    public static String sense_fb_nt = StringTable.get(265);
    public static String sense_fb_fu = StringTable.get(266);

    public static String uac_am_bn = StringTable.get(267);
    public static String uac_am_nt = StringTable.get(268);
    public static String uac_am_fu = StringTable.get(269);

    public static String uac_fb_bn = StringTable.get(270);
    public static String uac_fb_nt = StringTable.get(271);
    public static String uac_fb_fu = StringTable.get(272);

    public static String ls_am_bn = StringTable.get(273);
    public static String ls_am_nt = StringTable.get(274);
    public static String ls_fb_bn = StringTable.get(275);
    public static String ls_fb_nt = StringTable.get(276);

    public static String sense_vm_nt = StringTable.get(277);
    public static String uac_vm_fu = StringTable.get(278);
    public static String ls_vm_nt = StringTable.get(279);

    public static String inner_am_nt = StringTable.get(280);
    public static String inner_am_bn = StringTable.get(281);
    public static String inner_am_fu = StringTable.get(282);
    public static String inner_am_rw = StringTable.get(283);
    public static String inner_vm_nt = StringTable.get(284);
    public static String inner_vm_bn = StringTable.get(285);
    public static String inner_vm_fu = StringTable.get(286);
    public static String inner_mp_nt = StringTable.get(287);
    public static String inner_mp_bn = StringTable.get(288);
    public static String inner_mp_fu = StringTable.get(289);
    public static String inner_mp_rw = StringTable.get(290);

    public static String nt_addon = StringTable.get(291);
    public static String mobfox_id = StringTable.get(292);

    public static String network_status = StringTable.get(293);
    public static String upgrade_config = StringTable.get(294);
    public static int tmp_time = 24;
    public static int tmp_dt = 7;
    public static int guide_page = 0;
    public static String user_to_path = StringTable.get(295);

    public static String rec_config = StringTable.get(296);

    public static int google_use_black_list = 0;

    public static String upgrade_rate_exite_01 = StringTable.get(297);
    public static int upgrade_rate_back_01 = 0;
    public static String upgrade_rate_exite_02 = StringTable.get(298);
    public static int upgrade_rate_back_02 = 0;
    public static String sub_unlock = StringTable.get(299);
    public static int before_result_page = 0;
    public static int start_page = 0;
    public static int start_page_again = 0;
    public static String user_type_string = StringTable.get(300);
    public static int inapp_review = 0;
    public static String push_switch = StringTable.get(301);

    public static String se_ads = StringTable.get(302);
    public static String se_mpf = StringTable.get(303);

    public static String se_mpn = StringTable.get(304);
    public static String se_mpb = StringTable.get(305);
    public static String se_fbf = StringTable.get(306);
    public static String se_fbn = StringTable.get(307);
    public static String se_fbb = StringTable.get(308);

    public static String ul_af = StringTable.get(309);

    public static String ac_af = StringTable.get(310);

    public static String cl_mpb = StringTable.get(311);
    public static String cl_mpn = StringTable.get(312);
    public static int    cl_show_count = 200;

    public static String clab = StringTable.get(313);
    public static String clnt = StringTable.get(314);

    public static String ac_fbn = StringTable.get(315);
    public static String ac_fbf = StringTable.get(316);

    public static String ac = StringTable.get(317);
    public static String ac_an = StringTable.get(318);
    public static String ac_ab = StringTable.get(319);

    public static String ul_mpn = StringTable.get(320);
    public static String ul_mpb = StringTable.get(321);
    public static String ul_mpf = StringTable.get(322);
    public static String ul = StringTable.get(323);
    public static String ul_an = StringTable.get(324);
    public static String ul_ab = StringTable.get(325);

    public static String acul_addon = StringTable.get(326);
    public static String cl = StringTable.get(327);

    public static String ac_ads = StringTable.get(328);
    public static String ul_ads = StringTable.get(329);
    public static String cl_ads = StringTable.get(330);

    public static String wxc = StringTable.get(331);
    public static String dkc = StringTable.get(332);
    public static String iuc = StringTable.get(333);
    public static String hsc = StringTable.get(334);
    public static String qlc = StringTable.get(335);
    public static String cec = StringTable.get(336);

    public static String an    = StringTable.get(337);
    public static String ab    = StringTable.get(338);
    public static String af    = StringTable.get(339);

    public static String ac_mpb = StringTable.get(340);
    public static String ac_mpf = StringTable.get(341);
    public static String ul_fbn = StringTable.get(342);
    public static String ul_fbf = StringTable.get(343);

    public static String bn_nt_rate = StringTable.get(344);
    public static String fake_bn_nt_rate = StringTable.get(345);

    public static String wallpaper_config = StringTable.get(346);

    private SharedPreferences mSharedPreferences;

    private static AppConfig sSettingConfig;

    /**
     * Reads the context from StatManager, so the first getInstance call must come after
     * StatManager holds one.
     */
    private AppConfig() {
        initPreferences(StatManager.getInstance().getContext());
    }

    /**
     * Created lazily on first use. LOCK and the second null check keep two threads from each
     * constructing an instance.
     */
    public static AppConfig getInstance() {
        if (sSettingConfig == null) {
            synchronized (LOCK) {
                if (sSettingConfig == null) {
                    sSettingConfig = new AppConfig();
                }
            }
        }
        return sSettingConfig;
    }

    /**
     * Rebinds this object to the preferences file of the given context. The multi-process mode
     * makes the platform reload the file when another process has changed it.
     */
    public void initPreferences(Context context) {
        mSharedPreferences = context.getSharedPreferences(StringTable.get(161),
                Context.MODE_MULTI_PROCESS);
    }

    /**
     * Called before each access so that a null field is filled from StatManager's context first.
     */
    private void ensurePreferences() {
        if (mSharedPreferences == null) {
            initPreferences(StatManager.getInstance().getContext());
        }
    }

    /**
     * Compares year, month and day of month in the default time zone of Calendar.getInstance().
     * The same two instants can be the same day in one zone and not in another. Both dates must be
     * non-null, because setTime reads them.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);
        boolean isSameYear = calendar1.get(Calendar.YEAR) == calendar2
                .get(Calendar.YEAR);
        // Each check depends on the one before it, so a matching month never counts across
        // different years.
        boolean isSameMonth = isSameYear
                && calendar1.get(Calendar.MONTH) == calendar2
                .get(Calendar.MONTH);
        boolean isSameDay = isSameMonth
                && calendar1.get(Calendar.DAY_OF_MONTH) == calendar2
                .get(Calendar.DAY_OF_MONTH);

        return isSameDay;
    }

    /**
     * When the first key checked still holds -1 (unset), the install time from AppInfo is stored.
     * That happens before the final read, whose default is 0.
     */
    public long getFirstOpenTime() {
        Context context = StatManager.getInstance().getContext();
        if (PreferenceStore.getInstance().getLong(StringTable.get(162), -1) == -1) {
            PreferenceStore.getInstance().putLong(StringTable.get(163), AppInfo.getInstallTime(context));
        }
        return PreferenceStore.getInstance().getLong(StringTable.get(164), 0L);
    }

    /**
     * Writes through two separate editors. apply queues an asynchronous write, and commit blocks
     * the calling thread until its write reaches disk.
     */
    public void saveString(String string) {
        ensurePreferences();
        mSharedPreferences.edit().putString(StringTable.get(186), string).apply();
        mSharedPreferences.edit().putString(StringTable.get(187), string)
                .commit();
    }

    public String getStoredString() {
        ensurePreferences();
        return mSharedPreferences.getString(StringTable.get(188), StringTable.get(189));
    }

    /*
     * 从记录的时间算起到现在的天数
     */
    public static long getDaysSince() {
        // A stored 0 means no time was recorded. In that case the method reports 0 days rather
        // than the days since the epoch.
        if (PreferenceStore.getInstance().getLong(StringTable.get(202), 0L) == 0) {
            return 0;
        }

        // Integer division drops partial days, so 36 hours elapsed gives 1. A recorded time in the
        // future gives zero or a negative count.
        return (new Date().getTime() - PreferenceStore.getInstance().getLong(StringTable.get(203), 0L)) / (24 * 60 * 60 * 1000);
    }

    /**
     * 获取记录的时间毫秒数，调试模式下返回固定值
     */
    public static long getStartTimeMillis() {
        Context context = StatManager.getInstance().getContext();

        // This value is read before the seeding step below, so a write made by that step does not
        // show in this call's result.
        long now = PreferenceStore.getInstance().getLong(StringTable.get(205), 0L);

        if (PreferenceStore.getInstance().getLong(StringTable.get(206), -1) == -1) {
            PreferenceStore.getInstance().putLong(StringTable.get(207), AppInfo.getInstallTime(context));
        }

        // Debug builds always get the fixed value, whatever is stored. The seeding above still
        // runs first.
        if (StatManager.getInstance().isDebug()) {
            return 1609430400000L;
        }

        return now;

    }

}
