/*
 * Firebase ObjectEncoder for zzmz values, shared through OooO00o_2. The static block calls
 * OooO00o.OooOooo with 1, a builder for the result field and the string "ok", then passes that
 * return value with 2 to OooO00o.Oooo00O.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0o0000 implements ObjectEncoder {
    public static final o0o0000 OooO00o_2 = new o0o0000();

    static {
        OooO00o.Oooo00O(2, OooO00o.OooOooo(1, FieldDescriptor.builder("result"), "ok"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // A value that is not a zzmz fails here with ClassCastException.
        zzmz resultEvent = (zzmz) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
