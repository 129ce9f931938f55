/*
 * Translates zzbv constants into dense case numbers 1 to 13 for a switch over assignment, literal,
 * object, property and variable operations. Its constant set does not overlap the one in the
 * arithmetic table. The array is sized by zzbv.values(), indexed by ordinal and filled once in the
 * static initializer. Every constant not listed, including ADD, keeps 0, which a switch treats as
 * no matching case.
 */
package com.google.android.gms.internal.measurement;

public abstract class Oooo0_2 {
    /**
     * The length comes from values() at class load, so adding constants to zzbv does not push an
     * ordinal past the end.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzbv = new int[zzbv.values().length];

    static {
        // Guarded on its own: if ASSIGN is absent at run time, the NoSuchFieldError is swallowed,
        // its slot stays 0, and the remaining twelve entries are still filled.
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbv[zzbv.ASSIGN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbv[zzbv.CONST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbv[zzbv.CREATE_ARRAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbv[zzbv.CREATE_OBJECT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbv[zzbv.EXPRESSION_LIST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbv[zzbv.GET.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbv[zzbv.GET_INDEX.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbv[zzbv.GET_PROPERTY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbv[zzbv.NULL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbv[zzbv.SET_PROPERTY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbv[zzbv.TYPEOF.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbv[zzbv.UNDEFINED.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            // VAR takes 13, the highest case number in this table.
            $SwitchMap$com$google$android$gms$internal$measurement$zzbv[zzbv.VAR.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
    }
}
