/*
 * Serves as the encoder for zzlu values. At class load the nested helper calls run innermost
 * first: detectorOptions with 1, then errorCode with 2, then durationMs with 3, each call taking
 * the previous result. encode casts its arguments to zzlu and ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0O0o0 implements ObjectEncoder {
    public static final o0O0o0 OooO00o_2 = new o0O0o0();

    static {
        // Builds the field descriptors; the results are not kept.
        androidx.datastore.preferences.protobuf.OooO00o.Oooo00O(3,
                androidx.datastore.preferences.protobuf.OooO00o.OooOooo(2,
                androidx.datastore.preferences.protobuf.OooO00o.OooOooo(1, FieldDescriptor.builder("detectorOptions"),
                "errorCode"), "durationMs"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // Because the parameters are typed Object, a wrong type fails only here, with
        // ClassCastException.
        zzlu durationErrorEvent = (zzlu) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
