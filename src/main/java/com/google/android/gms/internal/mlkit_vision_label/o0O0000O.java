/*
 * Serves as the encoder for zzms values. When the class loads, the inner helper call pairs
 * deviceInfos with 1, and its result goes with errorInfo and 2 into the outer call. encode casts
 * its two arguments to zzms and ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0O0000O implements ObjectEncoder {
    /**
     * One shared instance is enough, since the class has no instance fields to keep apart between
     * calls.
     */
    public static final o0O0000O OooO00o_2 = new o0O0000O();

    static {
        // Builds the field descriptors; the results are not kept.
        androidx.datastore.preferences.protobuf.OooO00o.Oooo00O(2,
                androidx.datastore.preferences.protobuf.OooO00o.OooOooo(1, FieldDescriptor.builder("deviceInfos"),
                "errorInfo"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        zzms deviceErrorInfo = (zzms) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
