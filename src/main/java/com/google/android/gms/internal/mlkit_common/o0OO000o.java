/*
 * Provides an ObjectEncoder for zzld whose encode casts then throws. Its static block starts a
 * FieldDescriptor builder at "options".
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0OO000o implements ObjectEncoder {
    /**
     * Set once at class load.
     */
    public static final o0OO000o OooO00o_2;
    @Override
    public final void encode(Object obj, Object obj2) {
        final zzld optionsError = (zzld) obj;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Always throws a NullPointerException.
        throw null;
    }

    static {
        OooO00o_2 = new o0OO000o();
        final FieldDescriptor.Builder build = FieldDescriptor.builder("options");
        // Inside out: OooOO0O pairs the builder with 1 and "errorCode", then OooOo0 receives that
        // result with 2.
        OooO00o.OooOo0(2, OooO00o.OooOO0O(1, build, "errorCode"));
    }
}
