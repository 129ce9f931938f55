/*
 * Provides an ObjectEncoder for zzlj whose encode casts then throws. The static block starts a
 * FieldDescriptor builder at "language".
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0OO00o0 implements ObjectEncoder {
    public static final o0OO00o0 OooO00o_2;
    @Override
    public final void encode(Object obj, Object obj2) {
        final zzlj languageDuration = (zzlj) obj;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Always throws a NullPointerException.
        throw null;
    }

    static {
        OooO00o_2 = new o0OO00o0();
        final FieldDescriptor.Builder build = FieldDescriptor.builder("language");
        // Evaluated inside out: OooOO0O applies 1 with "durationMs", then 2 with "errorCode", and
        // OooOo0 gets the final result with 3.
        OooO00o.OooOo0(3, OooO00o.OooOO0O(2, OooO00o.OooOO0O(1, build, "durationMs"), "errorCode"));
    }
}
