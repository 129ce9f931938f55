/*
 * Firebase ObjectEncoder for zzja values, offered as one shared instance. The static initializer
 * chains OooO00o helpers over "detectorOptions" and "errorCode", with the numbers 1 and 2.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0O0000O implements ObjectEncoder {
    /**
     * The encoder has no state, so a single instance can be shared.
     */
    public static final o0O0000O OooO00o_2 = new o0O0000O();

    static {
        // Evaluated inside out: the first name is paired with 1, and the outer call adds
        // "errorCode" with 2.
        OooO00o.OooOooO(2, OooO00o.OooOoo0(1, FieldDescriptor.builder("detectorOptions"), "errorCode"));
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object encoderContext) {
        // A value of the wrong type fails this cast with ClassCastException.
        zzja detectorOptionsEvent = (zzja) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
