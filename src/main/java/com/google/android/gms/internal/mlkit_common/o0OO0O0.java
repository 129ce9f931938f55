/*
 * Provides an ObjectEncoder for zzlu whose encode casts then throws. A static block starts a
 * FieldDescriptor builder at "metric".
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0OO0O0 implements ObjectEncoder {
    /**
     * Set once in the static block.
     */
    public static final o0OO0O0 OooO00o_2;
    @Override
    public final void encode(Object obj, Object obj2) {
        final zzlu metricResult = (zzlu) obj;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Always throws a NullPointerException.
        throw null;
    }

    static {
        OooO00o_2 = new o0OO0O0();
        final FieldDescriptor.Builder build = FieldDescriptor.builder("metric");
        // OooOO0O takes the builder with 1 and "result", and OooOo0 takes its result with 2.
        OooO00o.OooOo0(2, OooO00o.OooOO0O(1, build, "result"));
    }
}
