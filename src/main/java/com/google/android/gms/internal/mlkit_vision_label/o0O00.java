/*
 * Encoder singleton for zzku values. Loading the class passes 1 with an errorCode builder and the
 * name durationMs to an inner helper, then 2 and that result to an outer helper whose result is
 * discarded. encode throws NullPointerException without writing anything.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0O00 implements ObjectEncoder {
    public static final o0O00 OooO00o_2 = new o0O00();

    static {
        androidx.datastore.preferences.protobuf.OooO00o.Oooo00O(2,
                androidx.datastore.preferences.protobuf.OooO00o.OooOooo(1, FieldDescriptor.builder("errorCode"),
                "durationMs"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // A value that is not zzku fails here with ClassCastException first.
        zzku event = (zzku) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Encoding of this type is not supported.
        throw null;
    }
}
