/*
 * Firebase ObjectEncoder for zzis values, offered as one shared instance. Its static block chains
 * OooO00o helpers over "detectorOptions" and "errorCode", giving them the numbers 1 and 2.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o00Oo00 implements ObjectEncoder {
    /**
     * Holds no state, so a single shared instance serves all callers.
     */
    public static final o00Oo00 OooO00o_2 = new o00Oo00();

    static {
        // The inner call takes the first name with 1, and the outer call adds "errorCode" with 2,
        // so the numbers follow the order of the names.
        OooO00o.OooOooO(2, OooO00o.OooOoo0(1, FieldDescriptor.builder("detectorOptions"), "errorCode"));
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object encoderContext) {
        // Arguments of another type fail these casts with ClassCastException.
        zzis detectorOptionsErrorEvent = (zzis) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
