/*
 * Firebase ObjectEncoder for zzjb values, offered as one shared instance. Its static block nests
 * OooO00o helpers over "detectorOptions", "errorCode" and "durationMs", numbered 1, 2 and 3.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0O000 implements ObjectEncoder {
    /**
     * Stateless, so one instance is shared by all callers.
     */
    public static final o0O000 OooO00o_2 = new o0O000();

    static {
        // The calls are evaluated from the inside out, so "detectorOptions" is paired with 1, then
        // "errorCode" with 2, then "durationMs" with 3.
        OooO00o.OooOooO(3, OooO00o.OooOoo0(2, OooO00o.OooOoo0(1, FieldDescriptor.builder("detectorOptions"), "errorCode"), "durationMs"));
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object encoderContext) {
        // Wrong argument types fail here with ClassCastException.
        zzjb detectorErrorDurationEvent = (zzjb) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
