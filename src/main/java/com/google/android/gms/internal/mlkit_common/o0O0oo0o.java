/*
 * Provides an ObjectEncoder for zzkt. Once, at class load, it builds a FieldDescriptor builder for
 * "isFaceMeshEnabled" and passes it with 1 to OooO00o.OooOo0.
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0O0oo0o implements ObjectEncoder {
    public static final o0O0oo0o OooO00o_2;
    @Override
    public final void encode(Object obj, Object obj2) {
        // Any argument other than a zzkt fails with ClassCastException here, ahead of the throw.
        final zzkt faceMeshOptions = (zzkt) obj;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Always throws a NullPointerException.
        throw null;
    }

    static {
        OooO00o_2 = new o0O0oo0o();
        final FieldDescriptor.Builder build = FieldDescriptor.builder("isFaceMeshEnabled");
        OooO00o.OooOo0(1, build);
    }
}
