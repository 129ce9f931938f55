/*
 * Static helpers for small float and integer arithmetic, for turning stage and command numbers
 * into names, for creating arrays by reflection and for building strings from parts. No method
 * keeps shared state, so they can be called in any order. Only logWarningWithInt has an effect
 * beyond its return value: it writes to the Android log.
 */
package app.plant.callback;

import android.util.Log;

import java.lang.reflect.Array;

public abstract class TextHelpers {
    public static void noOp() {
    }

    /**
     * Multiplies the offset from inMin by scale, then adds outMin; for example, value 5, inMin 2,
     * scale 10 and outMin 1 give 31.
     */
    public static float mapRange(float value, float inMin, float scale, float outMin) {
        return ((value - inMin) * scale) + outMin;
    }

    /**
     * Codes 1 to 3 have names; any other code returns the text "null", not a null reference.
     */
    public static String commandName(int command) {
        switch (command) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "SWITCH_TO_SOURCE_SERVICE";
            case 3:
                return "DECODE_DATA";
            default:
                return "null";
        }
    }

    /**
     * Stages run from 1 to 6, so stage 4 gives "SOURCE"; any stage outside that range gives the
     * text "null".
     */
    public static String stageName(int stage) {
        switch (stage) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
            default:
                return "null";
        }
    }

    /**
     * Integer math multiplies before dividing, so 7, 3, 2, 1 gives 21 / 2 = 10, plus 1 = 11. The
     * product a * b can overflow first, and a c of 0 throws ArithmeticException.
     */
    public static int scaleAndShift(int a, int b, int c, int offset) {
        return ((a * b) / c) + offset;
    }

    public static int lengthPlus(String text, int offset) {
        // A null text becomes "null" through String.valueOf, so lengthPlus(null, 1) returns 5.
        return String.valueOf(text).length() + offset;
    }

    public static Object newArrayOfSameType(Object[] template, int length) {
        // The new array takes the runtime component type of template, so a String[] template
        // yields a String[] of length nulls. A negative length throws NegativeArraySizeException.
        return Array.newInstance((Class<?>) template.getClass().getComponentType(), length);
    }

    // Helpers that start a new StringBuilder with the given parts.
    public static StringBuilder newBuilderWith(String seed) {
        return new StringBuilder().append(seed);
    }

    public static StringBuilder newBuilderWithTwo(String first, String second) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        return sb;
    }

    public static StringBuilder newBuilderWithThree(String first, String second, String third) {
        // The two-part helper appends a null first part as "null". Here, the StringBuilder(String)
        // constructor throws NullPointerException on a null first argument instead, and every
        // helper that seeds its builder this way behaves the same.
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(third);
        return sb;
    }

    public static StringBuilder newBuilderWithIntBetween(String prefix, int number, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(number);
        sb.append(suffix);
        return sb;
    }

    public static StringBuilder newBuilderFive(String a, String b, String c, String d, String e) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }

    public static String joinWithInt(String prefix, int number, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(number);
        sb.append(suffix);
        return sb.toString();
    }

    public static String joinThree(String a, String b, String c) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    // Helpers that append to an existing builder and return its text.
    public static String appendTwoStrings(StringBuilder sb, String a, String b) {
        // The caller's builder is changed, and its earlier text stays in front: a builder holding
        // "a", given "b" and "c", returns "abc" and keeps that text.
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendIntAndString(StringBuilder sb, int number, String suffix) {
        sb.append(number);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendLongAndString(StringBuilder sb, long number, String suffix) {
        sb.append(number);
        sb.append(suffix);
        return sb.toString();
    }

    public static String concatToString(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    // String concatenation helpers.
    public static String concatTwo(String a, String b) {
        // A null part turns into "null", so concatTwo(null, "x") gives "nullx".
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatFive(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    public static String concatWithInt(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatTwoWithCapacity(int capacity, String a, String b) {
        // The capacity only sizes the builder up front and never limits its length; a negative
        // value throws NegativeArraySizeException.
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String concatThreeWithCapacity(int capacity, String a, String b, String c) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static String concatFourWithCapacity(int capacity, String a, String b, String c, String d) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    public static void checkIsNull(Object object) {
        // Returns only for null; any other object, of any type, throws ClassCastException.
        if (object != null) {
            throw new ClassCastException();
        }
    }

    public static void logWarningWithInt(String message, int value, String tag) {
        StringBuilder sb = new StringBuilder(message);
        sb.append(value);
        // The number follows the message directly, so "count=" and 3 log "count=3" at warning
        // level under tag.
        Log.w(tag, sb.toString());
    }
}
