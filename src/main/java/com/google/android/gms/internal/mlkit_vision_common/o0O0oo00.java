/*
 * A do-nothing zzkl kept as a shared instance: close, zzc and zzd ignore their input, and zzb
 * returns this same object rather than a new one.
 */
package com.google.android.gms.internal.mlkit_vision_common;

public final class o0O0oo00 extends zzkl {
    public static final o0O0oo00 OooO0o0 = new o0O0oo00();

    public o0O0oo00() {
        super("unusedTag", null);
    }

    @Override
    public final void close() {
    }

    @Override
    public final void zzc(long value) {
    }

    @Override
    public final void zzd(long value) {
    }

    @Override
    public final zzkl zzb() {
        return this;
    }
}
