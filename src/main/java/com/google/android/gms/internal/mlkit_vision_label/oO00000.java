/*
 * Holds the constant OooO00o, equal to 0. Its static initializer also looks up a java.util.logging
 * Logger named after this class.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import java.util.logging.Logger;

public abstract class oO00000 {
    public static final int OooO00o;

    static {
        OooO00o = 0;
        Logger.getLogger(oO00000.class.getName());
    }
}
