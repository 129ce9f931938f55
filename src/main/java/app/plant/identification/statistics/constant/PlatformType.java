/*
 * Maps the ad format codes 0 to 3 to names from the string table, in the same way as PlatformName.
 */
package app.plant.identification.statistics.constant;

import StringTable.StringDecoder;

public class PlatformType {

    public static final int NATIVE = 0;
    public static final int BANNER = 1;
    public static final int FULL = 2;
    public static final int NATIVE_FULL = 3;

    /**
     * The index is 49 plus the code, so FULL (2) reads entry 51. Any other code reads entry 53.
     */
    public static String getName(int type) {
        if (type == NATIVE) {
            return StringDecoder.decode(49);
        } else if (type == BANNER) {
            return StringDecoder.decode(50);
        } else if (type == FULL) {
            return StringDecoder.decode(51);
        } else if (type == NATIVE_FULL) {
            return StringDecoder.decode(52);
        } else {
            return StringDecoder.decode(53);
        }
    }
}
