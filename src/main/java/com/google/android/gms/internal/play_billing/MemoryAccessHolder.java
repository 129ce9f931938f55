/*
 * Exposes an array base offset fixed at 0, which is set once in the static initializer. The
 * initializer also refers to the libcore Memory class.
 */
package com.google.android.gms.internal.play_billing;

import libcore.io.Memory;

public abstract class MemoryAccessHolder {
    public static final int ARRAY_BASE_OFFSET;

    static {
        ARRAY_BASE_OFFSET = 0;
        Class<Memory> memoryClass = Memory.class;
    }
}
