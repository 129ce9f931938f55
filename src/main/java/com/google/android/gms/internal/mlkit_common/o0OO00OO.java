/*
 * Provides an ObjectEncoder for zzli whose encode casts then throws. At class load it starts a
 * FieldDescriptor builder at "language".
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0OO00OO implements ObjectEncoder {
    public static final o0OO00OO OooO00o_2;
    @Override
    public final void encode(Object obj, Object obj2) {
        final zzli inferenceLanguage = (zzli) obj;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Always throws a NullPointerException.
        throw null;
    }

    static {
        OooO00o_2 = new o0OO00OO();
        final FieldDescriptor.Builder build = FieldDescriptor.builder("language");
        // The builder first goes to OooOO0O with 1 and "inferenceCommonLogEvent", and that result
        // goes to OooOo0 with 2.
        OooO00o.OooOo0(2, OooO00o.OooOO0O(1, build, "inferenceCommonLogEvent"));
    }
}
