/*
 * Shared constants for the statistics code: time spans in milliseconds, plus preference file and
 * key names. The names are read from the string table when the class is first initialized.
 */
package app.plant.identification.statistics.constant;

import StringTable.StringDecoder;

public class StatConstants {

    /**
     * HOUR_MILLIS works out to 3,600,000 and DAY_MILLIS to 86,400,000. The L on the last factor
     * makes each product a long.
     */
    public static final long HOUR_MILLIS = 60 * 60 * 1000L;
    public static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    /**
     * These keys are fetched at class initialization, so stored preferences are found again only
     * while the same table entries return the same text.
     */
    public static final String DEFAULT_SHAREPREFERENCES_FILE = StringDecoder.decode(54);

    /**
     * App 第一次启动的标志
     */
    public static final String FRIST_TIME_RESULT_1 = StringDecoder.decode(55);
    public static final String FRIST_TIME_RESULT_2 = StringDecoder.decode(56);

    /**
     * RateDialog
     */
    public static final String RATE_DIALOG_SHOWN_TIMES = StringDecoder.decode(57);
    public static final String RATE_DIALOG_LAST_SHOWN_TIME = StringDecoder.decode(58);
    public static final String RATE_DIALOG_IS_GOTO_GP = StringDecoder.decode(59);

    public static final String CURRENT_DAY = StringDecoder.decode(60);
    public static final String OPEN_APP_CNT_PER_DAY = StringDecoder.decode(61);

    /**
     * 更新IP值的时间
     */
    public static final String UPDATE_IP_VALUE_TIME = StringDecoder.decode(62);
    /**
     * IP值
     */
    public static final String AD_IP_VALUE = StringDecoder.decode(63);
    /**
     * IP-Country值
     */
    public static final String AD_IP_COUNTRY_VALUE = StringDecoder.decode(64);
    /**
     * IP-City值
     */
    public static final String AD_IP_CITY_VALUE = StringDecoder.decode(65);
    public static final String AD_DEEP_VALUE = StringDecoder.decode(66);
    /**
     * 更新W值的时间
     */
    public static final String UPDATE_W_VALUE_TIME = StringDecoder.decode(67);

    /**
     * Unlike the fields above, these are static but not final, so they are not compile-time
     * constants and can be reassigned at run time.
     */
    public static String TARGET_TIME_8_HOUR = StringDecoder.decode(68);
    public static String TARGET_TIME_1_HOUR = StringDecoder.decode(69);

    /**
     * This is int arithmetic widened to long: 1 hour gives 3,600,000 ms and 8 hours gives
     * 28,800,000 ms. Both fit in int, and the first matches HOUR_MILLIS.
     */
    public static long TIME_1_HOUR = 1 * 60 * 60 * 1000;
    public static long TIME_8_HOUR = 8 * 60 * 60 * 1000;

    public static String CAL_START = StringDecoder.decode(70);
    public static String NT_START = StringDecoder.decode(71);
}
