/*
 * Translates two enums into dense switch case numbers. It maps the 18 zzmn constants, the field
 * types from DOUBLE to ENUM, to 1 through 18, and the 9 zzmx constants, the value kinds from INT
 * to MESSAGE, to 1 through 9. Both arrays are indexed by ordinal and filled once in the static
 * initializer. The numbering differs between the two tables. MESSAGE is 10 in the zzmn table but 9
 * in the zzmx table, and ENUM is 18 against 8. A switch must therefore read the table that matches
 * the enum it is switching on.
 */
package com.google.android.gms.internal.measurement;

public abstract class o00OO000 {
    /**
     * Sized from zzmn.values() when the class loads, so each ordinal of the current enum has a
     * slot.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzmn = new int[zzmn.values().length];
    /**
     * Declared without a value and assigned in the static block only after the zzmn entries are
     * written.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzmx;

    static {
        // Each entry has its own guard: a constant missing at run time throws NoSuchFieldError,
        // which is caught, so its slot stays 0 and the following entries are still set.
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzmn[zzmn.DOUBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzmn[zzmn.FLOAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzmn[zzmn.INT64.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzmn[zzmn.UINT64.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzmn[zzmn.INT32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzmn[zzmn.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzmn[zzmn.FIXED32.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzmn[zzmn.BOOL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzmn[zzmn.GROUP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzmn[zzmn.MESSAGE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzmn[zzmn.STRING.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzmn[zzmn.BYTES.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzmn[zzmn.UINT32.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzmn[zzmn.SFIXED32.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            // SFIXED64 takes 15 here; a switch on its ordinal in the zzmn table reads 15.
            $SwitchMap$com$google$android$gms$internal$measurement$zzmn[zzmn.SFIXED64.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzmn[zzmn.SINT32.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzmn[zzmn.SINT64.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            // ENUM closes the zzmn table at 18, the highest case number in it.
            $SwitchMap$com$google$android$gms$internal$measurement$zzmn[zzmn.ENUM.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        // Created after the zzmn loop; because every zzmn failure is caught, this table is still
        // allocated and filled even if some zzmn constants are missing.
        $SwitchMap$com$google$android$gms$internal$measurement$zzmx = new int[zzmx.values().length];
        try {
            // Guarded the same way as the zzmn entries, so a missing zzmx constant leaves 0 in its
            // slot without stopping the rest.
            $SwitchMap$com$google$android$gms$internal$measurement$zzmx[zzmx.INT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzmx[zzmx.LONG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzmx[zzmx.FLOAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzmx[zzmx.DOUBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzmx[zzmx.BOOLEAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzmx[zzmx.STRING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzmx[zzmx.BYTE_STRING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzmx[zzmx.ENUM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // MESSAGE ends this table at 9, one below its value of 10 in the zzmn table.
            $SwitchMap$com$google$android$gms$internal$measurement$zzmx[zzmx.MESSAGE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
