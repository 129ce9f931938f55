/*
 * Serves as the encoder for zzkw values: at class load the errorCode builder and the number 1 go
 * to a single helper call, and encode casts its two arguments to zzkw and ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0O00O0o implements ObjectEncoder {
    public static final o0O00O0o OooO00o_2 = new o0O00O0o();

    static {
        // Builds the field descriptor; the result is not kept.
        androidx.datastore.preferences.protobuf.OooO00o.Oooo00O(1, FieldDescriptor.builder("errorCode"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        zzkw errorCodeRecord = (zzkw) value;
        // A context of any type other than ObjectEncoderContext fails here with
        // ClassCastException, even when the value cast succeeded.
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
