/*
 * An ObjectEncoder for zzjr messages; its static initializer pairs the field numbers 1 and 2 with
 * language and errorCode through nested OooO00o helper calls.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0O0O0o0 implements ObjectEncoder {
    /**
     * Shared instance; the class keeps no per-call state.
     */
    public static final o0O0O0o0 OooO00o_2 = new o0O0O0o0();

    static {
        OooO00o.OooOooO(2,
                OooO00o.OooOoo0(1, FieldDescriptor.builder("language"), "errorCode"));
    }

    @Override
    public final void encode(Object obj, Object contextObject) {
        zzjr message = (zzjr) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextObject;
        throw null;
    }
}
