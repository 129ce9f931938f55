/*
 * Serves as the encoder for zzlt values. At class load the inner helper call pairs detectorOptions
 * with 1, and the outer call adds errorCode with 2. encode casts its two arguments to zzlt and
 * ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0O0o00O implements ObjectEncoder {
    public static final o0O0o00O OooO00o_2 = new o0O0o00O();

    static {
        // Builds the field descriptors; the results are not kept.
        androidx.datastore.preferences.protobuf.OooO00o.Oooo00O(2,
                androidx.datastore.preferences.protobuf.OooO00o.OooOooo(1, FieldDescriptor.builder("detectorOptions"),
                "errorCode"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // Any value that is not a zzlt raises ClassCastException here; null passes.
        zzlt detectorErrorRecord = (zzlt) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
