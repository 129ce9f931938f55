/*
 * Firebase ObjectEncoder for zzjg values, offered as one shared instance. A static initializer
 * builds a FieldDescriptor named "errorCode" through OooO00o and passes the number 1 alongside.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0O00 implements ObjectEncoder {
    /**
     * No instance fields exist, so one shared instance is sufficient.
     */
    public static final o0O00 OooO00o_2 = new o0O00();

    static {
        // Runs once, after the shared instance above, because static initializers run in textual
        // order.
        OooO00o.OooOooO(1, FieldDescriptor.builder("errorCode"));
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object encoderContext) {
        // A mismatched argument type throws ClassCastException at these casts.
        zzjg modelErrorCodeEvent = (zzjg) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
