/*
 * Firebase ObjectEncoder for zzlv values, shared through OooO00o_2. The static block nests OooO00o
 * helper calls, innermost first, pairing the numbers 1, 2 and 3 with inferenceCommonLogEvent,
 * detectorOptions and imageInfo.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0oOo0O0 implements ObjectEncoder {
    public static final o0oOo0O0 OooO00o_2 = new o0oOo0O0();

    static {
        OooO00o.Oooo00O(3, OooO00o.OooOooo(2, OooO00o.OooOooo(1, FieldDescriptor.builder("inferenceCommonLogEvent"), "detectorOptions"), "imageInfo"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // A value that is not a zzlv fails here with ClassCastException.
        zzlv inferenceEvent = (zzlv) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
