package com.google.android.gms.internal.mlkit_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class oo0ooO implements ObjectEncoder {
    public static final oo0ooO OooO00o_2 = new oo0ooO();
    // The field descriptors are built but not kept.
    static {
        OooO00o.OooOo0(2, OooO00o.OooOO0O(1, FieldDescriptor.builder("language"), "errorCode"));
    }
    // Encoding this type is not supported; it always fails.
    @Override
    public final void encode(Object object, Object context) {
        zzlh error = (zzlh) object;
        ObjectEncoderContext ctx = (ObjectEncoderContext) context;
        // Throwing null raises NullPointerException on every call; both casts run first, so an
        // argument that is not a zzlh fails with ClassCastException.
        throw null;
    }
}
