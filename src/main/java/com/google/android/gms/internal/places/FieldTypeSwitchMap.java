/*
 * Builds two lookup tables, one per enum, indexed by constant ordinal. Each listed constant's slot
 * holds a fixed case number counting up from 1, in the order written here. Any slot not assigned
 * stays at the int default of 0. Each assignment sits in its own try block that swallows
 * NoSuchFieldError. If the enum loaded at run time lacks one of the named constants, only that one
 * entry is skipped, and class initialization does not fail.
 */
package com.google.android.gms.internal.places;

public abstract class FieldTypeSwitchMap {
    /**
     * The array is sized from FieldType.values() when the class initializes, so every ordinal of
     * the loaded enum has a slot. The table covers eighteen FieldType constants, numbered 1 to 18.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$places$FieldType = new int[FieldType.values().length];
    /**
     * This is assigned later in the static block, after the FieldType table is filled. It holds
     * case numbers 1 to 9 for JavaType constants.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$places$JavaType;

    static {
        // Ordinals can differ from the numbers stored here. The table turns a constant's position
        // in the enum into a stable case number, so code that switches on these numbers does not
        // depend on how the enum is ordered.
        try {
            $SwitchMap$com$google$android$gms$internal$places$FieldType[FieldType.DOUBLE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$google$android$gms$internal$places$FieldType[FieldType.FLOAT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$google$android$gms$internal$places$FieldType[FieldType.INT64.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$google$android$gms$internal$places$FieldType[FieldType.UINT64.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$google$android$gms$internal$places$FieldType[FieldType.INT32.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$google$android$gms$internal$places$FieldType[FieldType.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$google$android$gms$internal$places$FieldType[FieldType.FIXED32.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$google$android$gms$internal$places$FieldType[FieldType.BOOL.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$google$android$gms$internal$places$FieldType[FieldType.GROUP.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$google$android$gms$internal$places$FieldType[FieldType.MESSAGE.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }

        // Example: the slot at FieldType.STRING.ordinal() holds 11, so reading it for a STRING
        // field gives 11. Reading it for an unlisted constant gives 0.
        try {
            $SwitchMap$com$google$android$gms$internal$places$FieldType[FieldType.STRING.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$google$android$gms$internal$places$FieldType[FieldType.BYTES.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$google$android$gms$internal$places$FieldType[FieldType.UINT32.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$google$android$gms$internal$places$FieldType[FieldType.SFIXED32.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$google$android$gms$internal$places$FieldType[FieldType.SFIXED64.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$google$android$gms$internal$places$FieldType[FieldType.SINT32.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$google$android$gms$internal$places$FieldType[FieldType.SINT64.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$google$android$gms$internal$places$FieldType[FieldType.ENUM.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {
        }

        // Sized from JavaType.values() at the same point, for the same reason as the first table.
        $SwitchMap$com$google$android$gms$internal$places$JavaType = new int[JavaType.values().length];

        try {
            $SwitchMap$com$google$android$gms$internal$places$JavaType[JavaType.INT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$google$android$gms$internal$places$JavaType[JavaType.LONG.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$google$android$gms$internal$places$JavaType[JavaType.FLOAT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$google$android$gms$internal$places$JavaType[JavaType.DOUBLE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$google$android$gms$internal$places$JavaType[JavaType.BOOLEAN.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$google$android$gms$internal$places$JavaType[JavaType.STRING.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$google$android$gms$internal$places$JavaType[JavaType.BYTE_STRING.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$google$android$gms$internal$places$JavaType[JavaType.ENUM.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }

        // MESSAGE receives 9, the last case number in this table.
        try {
            $SwitchMap$com$google$android$gms$internal$places$JavaType[JavaType.MESSAGE.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
