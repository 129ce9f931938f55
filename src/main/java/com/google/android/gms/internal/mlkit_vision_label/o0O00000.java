/*
 * Encoder singleton for zzmr values whose encode throws NullPointerException without writing
 * anything. Loading the class runs nested helper calls, innermost first: 1 goes with the name
 * builder and the string type, then 2 with version, 3 with featureLevel, and 4 goes to the outer
 * call. The final result is discarded, so no descriptor is kept.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0O00000 implements ObjectEncoder {
    public static final o0O00000 OooO00o_2 = new o0O00000();

    static {
        androidx.datastore.preferences.protobuf.OooO00o.Oooo00O(4,
                androidx.datastore.preferences.protobuf.OooO00o.OooOooo(3,
                androidx.datastore.preferences.protobuf.OooO00o.OooOooo(2,
                androidx.datastore.preferences.protobuf.OooO00o.OooOooo(1, FieldDescriptor.builder("name"), "type"),
                "version"), "featureLevel"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // A value of another type fails here with ClassCastException before the throw.
        zzmr feature = (zzmr) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Encoding of this type is not supported.
        throw null;
    }
}
