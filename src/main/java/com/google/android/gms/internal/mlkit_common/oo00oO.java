package com.google.android.gms.internal.mlkit_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class oo00oO implements ObjectEncoder {
    public static final oo00oO OooO00o_2 = new oo00oO();
    // The field descriptors are built but not kept.
    static {
        OooO00o.OooOo0(2, OooO00o.OooOO0O(1, FieldDescriptor.builder("errorCode"), "durationMs"));
    }
    // Encoding this type is not supported; it always fails.
    @Override
    public final void encode(Object object , Object context) {
        zzjx event = (zzjx) object;
        ObjectEncoderContext ctx = (ObjectEncoderContext) context;
        // throw null raises a NullPointerException; the casts above run first, so an argument that
        // is not a zzjx fails with ClassCastException instead.
        throw null;
    }
}
