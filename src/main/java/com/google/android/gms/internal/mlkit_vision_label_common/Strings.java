/*
 * Returns the given string unchanged, or the empty string when it is null.
 */
package com.google.android.gms.internal.mlkit_vision_label_common;

import javax.annotation.CheckForNull;

import app.nodes.Logged;

public final class Strings {
    public static String nullToEmpty(@CheckForNull String string) {
        int i = Logged.DEFAULT_INDEX;
        String str = "";
        if (string != null) {
            str = string;
        }

        return str;
    }
}
