/*
 * An ObjectEncoder for zzjk messages; its static initializer nests OooO00o helper calls that pair
 * the field numbers 1 and 2 with the names errorSpace and errorCode.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0O00OO implements ObjectEncoder {
    /**
     * Shared instance, which can be reused because the encoder keeps no per-call state.
     */
    public static final o0O00OO OooO00o_2 = new o0O00OO();

    static {
        OooO00o.OooOooO(2,
                OooO00o.OooOoo0(1, FieldDescriptor.builder("errorSpace"), "errorCode"));
    }

    @Override
    public final void encode(Object obj, Object contextObject) {
        zzjk message = (zzjk) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextObject;
        throw null;
    }
}
