/*
 * Serves as the encoder for zzln values. At class load the nested helper calls run innermost
 * first, pairing inferenceCommonLogEvent with 1. They then add imageInfo with 2, detectorOptions
 * with 3 and objectInfos with 4, each call taking the previous result. encode casts its arguments
 * to zzln and ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0O0O0o0 implements ObjectEncoder {
    public static final o0O0O0o0 OooO00o_2 = new o0O0O0o0();

    static {
        // Builds the field descriptors; the results are not kept.
        androidx.datastore.preferences.protobuf.OooO00o.Oooo00O(4,
                androidx.datastore.preferences.protobuf.OooO00o.OooOooo(3,
                androidx.datastore.preferences.protobuf.OooO00o.OooOooo(2,
                androidx.datastore.preferences.protobuf.OooO00o.OooOooo(1,
                FieldDescriptor.builder("inferenceCommonLogEvent"), "imageInfo"), "detectorOptions"), "objectInfos"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // Both casts can raise ClassCastException, since the parameters are typed Object.
        zzln objectInfoEvent = (zzln) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
