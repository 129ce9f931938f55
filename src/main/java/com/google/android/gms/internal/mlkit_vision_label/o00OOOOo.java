/*
 * Encoder singleton for zzkc values. Loading the class passes the number 1 and an "api" descriptor
 * builder to a helper and discards the result, and encode throws NullPointerException without
 * writing anything.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o00OOOOo implements ObjectEncoder {
    public static final o00OOOOo OooO00o_2 = new o00OOOOo();

    static {
        androidx.datastore.preferences.protobuf.OooO00o.Oooo00O(1, FieldDescriptor.builder("api"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // A value of any other type fails here with ClassCastException before the throw is
        // reached.
        zzkc event = (zzkc) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Encoding of this type is not supported.
        throw null;
    }
}
