/*
 * Firebase ObjectEncoder for zzij values, offered as one shared instance. A static initializer
 * builds one FieldDescriptor named "errorCode" through OooO00o and passes the number 1 with it.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o00OO0OO implements ObjectEncoder {
    /**
     * This encoder has no per-instance state, so a single shared object can be used everywhere.
     */
    public static final o00OO0OO OooO00o_2 = new o00OO0OO();

    static {
        // Runs once, when the class is first initialized.
        OooO00o.OooOooO(1, FieldDescriptor.builder("errorCode"));
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object encoderContext) {
        // The casts fix the expected types, and a mismatch throws ClassCastException.
        zzij errorEvent = (zzij) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
