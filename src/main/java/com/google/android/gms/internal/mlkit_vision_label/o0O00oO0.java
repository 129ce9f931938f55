/*
 * Serves as the encoder for zzlh values. At class load the inner helper call pairs confidence with
 * 1, and the outer call adds languageCode with 2. encode casts its arguments to zzlh and
 * ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0O00oO0 implements ObjectEncoder {
    /**
     * One shared instance is enough, since nothing is stored per instance.
     */
    public static final o0O00oO0 OooO00o_2 = new o0O00oO0();

    static {
        // Builds the field descriptors; the results are not kept.
        androidx.datastore.preferences.protobuf.OooO00o.Oooo00O(2,
                androidx.datastore.preferences.protobuf.OooO00o.OooOooo(1, FieldDescriptor.builder("confidence"),
                "languageCode"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        zzlh languageConfidence = (zzlh) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
