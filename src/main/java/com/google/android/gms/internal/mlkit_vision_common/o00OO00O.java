/*
 * Firebase ObjectEncoder for zzih values, offered as one shared instance. Its static initializer
 * chains OooO00o helpers over the field names "errorCode" and "durationMs", numbered 1 and 2 in
 * that order.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o00OO00O implements ObjectEncoder {
    /**
     * Static initializers run in textual order, so this instance exists before the descriptor
     * block below runs.
     */
    public static final o00OO00O OooO00o_2 = new o00OO00O();

    static {
        OooO00o.OooOooO(2, OooO00o.OooOoo0(1, FieldDescriptor.builder("errorCode"), "durationMs"));
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object encoderContext) {
        // An object or context of any other type fails these casts with ClassCastException.
        zzih errorDurationEvent = (zzih) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
