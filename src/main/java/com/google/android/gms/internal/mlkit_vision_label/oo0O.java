/*
 * Firebase ObjectEncoder for zzju values, shared through OooO00o_2. The static block nests OooO00o
 * helper calls, innermost first, pairing the numbers 1, 2 and 3 with detectorOptions, eventType
 * and errorCode.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class oo0O implements ObjectEncoder {
    public static final oo0O OooO00o_2 = new oo0O();

    static {
        OooO00o.Oooo00O(3, OooO00o.OooOooo(2, OooO00o.OooOooo(1, FieldDescriptor.builder("detectorOptions"), "eventType"), "errorCode"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // A value that is not a zzju fails here with ClassCastException.
        zzju detectorEvent = (zzju) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
