/*
 * Firebase ObjectEncoder for zzkr values, shared through the single instance in OooO00o_2. Its
 * static block passes the number 1 and a FieldDescriptor builder for the errorCode field to
 * OooO00o.Oooo00O.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0OoOoOo implements ObjectEncoder {
    public static final o0OoOoOo OooO00o_2 = new o0OoOoOo();

    static {
        OooO00o.Oooo00O(1, FieldDescriptor.builder("errorCode"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // A value that is not a zzkr fails here with ClassCastException.
        zzkr resultEvent = (zzkr) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
