/*
 * Translates zzbv constants into dense case numbers 1 to 10 for a switch over arithmetic
 * operations. It covers ADD, DIVIDE, MODULUS, MULTIPLY, NEGATE, the four pre and post increment
 * and decrement forms, and SUBTRACT. The table is filled once when the class loads, and every
 * other constant stays 0.
 */
package com.google.android.gms.internal.measurement;

public abstract class Oooo000_2 {
    /**
     * Sized from zzbv.values() when the class loads and indexed by ordinal, so the table always
     * matches the enum's current length.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzbv = new int[zzbv.values().length];

    static {
        // Each entry has its own guard: a constant missing at run time throws NoSuchFieldError,
        // which is swallowed, so that slot keeps 0 and later entries are still set.
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbv[zzbv.ADD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbv[zzbv.DIVIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbv[zzbv.MODULUS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbv[zzbv.MULTIPLY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbv[zzbv.NEGATE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbv[zzbv.POST_DECREMENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbv[zzbv.POST_INCREMENT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbv[zzbv.PRE_DECREMENT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbv[zzbv.PRE_INCREMENT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            // SUBTRACT takes 10, the highest case number, so a switch on SUBTRACT's ordinal reads
            // 10 here.
            $SwitchMap$com$google$android$gms$internal$measurement$zzbv[zzbv.SUBTRACT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
