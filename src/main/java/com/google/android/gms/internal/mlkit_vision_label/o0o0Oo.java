/*
 * Firebase ObjectEncoder for zzka values, shared through OooO00o_2. The static block nests OooO00o
 * helper calls, innermost first, pairing the numbers 1, 2 and 3 with the names options, eventType
 * and errorCode.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0o0Oo implements ObjectEncoder {
    public static final o0o0Oo OooO00o_2 = new o0o0Oo();

    static {
        OooO00o.Oooo00O(3, OooO00o.OooOooo(2, OooO00o.OooOooo(1, FieldDescriptor.builder("options"), "eventType"), "errorCode"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // Casting a value that is not a zzka fails with ClassCastException.
        zzka detectorOptionsEvent = (zzka) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
