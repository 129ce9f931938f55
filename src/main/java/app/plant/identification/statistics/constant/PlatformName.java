/*
 * Maps the integer ad platform codes 0 to 8 to display names that are read from the string table
 * by index. Any other code gets a fallback name.
 */
package app.plant.identification.statistics.constant;

import StringTable.StringDecoder;

public class PlatformName {
    public static final int ADMOB = 0;
    public static final int FACEBOOK = 1;
    public static final int FLURRY = 2;
    public static final int MOBFOX = 3;
    public static final int IRONSOURCE = 4;
    public static final int SMAATO = 5;
    public static final int ADCOLONY = 6;
    public static final int VERIZON_MEDIA = 7;
    public static final int MOPUB = 8;

    /**
     * The table index is 39 plus the code, so SMAATO (5) reads entry 44. Every value outside 0 to
     * 8, negatives included, reads entry 48.
     */
    public static String getName(int platform) {
        if (platform == ADMOB) {
            return StringDecoder.decode(39);
        } else if (platform == FACEBOOK) {
            return StringDecoder.decode(40);
        } else if (platform == FLURRY) {
            return StringDecoder.decode(41);
        } else if (platform == MOBFOX) {
            return StringDecoder.decode(42);
        } else if (platform == IRONSOURCE) {
            return StringDecoder.decode(43);
        } else if (platform == SMAATO) {
            return StringDecoder.decode(44);
        } else if (platform == ADCOLONY) {
            return StringDecoder.decode(45);
        } else if (platform == VERIZON_MEDIA) {
            return StringDecoder.decode(46);
        } else if (platform == MOPUB) {
            return StringDecoder.decode(47);
        } else {
            return StringDecoder.decode(48);
        }
    }
}
