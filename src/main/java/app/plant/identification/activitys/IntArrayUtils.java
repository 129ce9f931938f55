/*
 * Static int-array and index helpers.
 */
package app.plant.identification.activitys;

public abstract class IntArrayUtils {
    public static final int[] DEFAULT_VALUES = {1, 2, 3, 4, 5, 6, 7, 8};

    /**
     * Returns the first i entries of DEFAULT_VALUES, so 3 gives {1, 2, 3}; an i above 8 or below 0
     * throws.
     */
    public static int[] copyPrefix(int i) {
        int[] values = new int[i];
        System.arraycopy(DEFAULT_VALUES, 0, values, 0, i);
        return values;
    }

    /**
     * Shifts a one-based index to zero-based, so 5 gives 4; an input of 0 throws a
     * NullPointerException through throw null.
     */
    public static int toZeroBased(int i) {
        if (i != 0) {
            return i - 1;
        }
        throw null;
    }
}
