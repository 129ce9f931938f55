/*
 * Firebase ObjectEncoder for zzje values, offered as one shared instance. Its static block builds
 * a FieldDescriptor named "confidence" through OooO00o and passes the number 1 alongside.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0O000o0 implements ObjectEncoder {
    /**
     * There are no instance fields, so a single shared instance is enough.
     */
    public static final o0O000o0 OooO00o_2 = new o0O000o0();

    static {
        // Runs once, at class initialization, after the field above is set.
        OooO00o.OooOooO(1, FieldDescriptor.builder("confidence"));
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object encoderContext) {
        // An argument of any other type fails here with ClassCastException.
        zzje confidenceEvent = (zzje) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
