/*
 * Treats exactly the values 0 and 1 as valid and rejects every other int. The shared INSTANCE
 * serves all callers.
 */
package com.google.android.gms.internal.play_billing;

public final class CheckedEnumVerifier implements EnumVerifier {
    public static final CheckedEnumVerifier INSTANCE = new CheckedEnumVerifier();

    @Override
    public final boolean isValid(int value) {
        boolean valid;
        if (value == 0) {
            valid = true;
        } else if (value != 1) {
            valid = false;
        } else {
            valid = true;
        }

        return valid;
    }
}
