package com.google.android.gms.internal.mlkit_vision_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class OooOOOO implements ObjectEncoder {
    public static final OooOOOO OooO00o_2 = new OooOOOO();
    // The field descriptors are built but not kept.
    static {
        OooO00o.OooOooO(3, OooO00o.OooOoo0(2,
                OooO00o.OooOoo0(1, FieldDescriptor.builder("errorCode"), "imageInfo"), "isColdCall"));
    }

    // Encoding this type is not supported; it always fails.
    @Override
    public final void encode(Object object, Object context) {
        zzaw error = (zzaw) object;
        ObjectEncoderContext ctx = (ObjectEncoderContext) context;
        // A null throw raises NullPointerException on every call; an argument that is not a zzaw
        // fails earlier with ClassCastException from the cast.
        throw null;
    }
}
