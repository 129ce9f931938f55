/*
 * Provides an ObjectEncoder for zzlq whose encode casts then throws. Its static block starts a
 * FieldDescriptor builder at "name".
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0O0o00O implements ObjectEncoder {
    public static final o0O0o00O OooO00o_2;
    @Override
    public final void encode(Object obj, Object obj2) {
        final zzlq stages = (zzlq) obj;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Always throws a NullPointerException.
        throw null;
    }

    static {
        OooO00o_2 = new o0O0o00O();
        final FieldDescriptor.Builder build = FieldDescriptor.builder("name");
        // Inside out: 1 with "stages", then 2 with "runMiniBenchmark", then OooOo0 gets the result
        // with 3.
        OooO00o.OooOo0(3, OooO00o.OooOO0O(2, OooO00o.OooOO0O(1, build, "stages"), "runMiniBenchmark"));
    }
}
