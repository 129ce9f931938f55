/*
 * An ObjectEncoder for zzjt messages; its static initializer attaches the numbers 1, 2 and 3 to
 * language, durationMs and errorCode through nested calls, with the innermost call first.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0O0OOO0 implements ObjectEncoder {
    /**
     * One shared instance is enough because the class holds no state.
     */
    public static final o0O0OOO0 OooO00o_2 = new o0O0OOO0();

    static {
        OooO00o.OooOooO(3,
                OooO00o.OooOoo0(2,
                        OooO00o.OooOoo0(1, FieldDescriptor.builder("language"), "durationMs"),
                        "errorCode"));
    }

    @Override
    public final void encode(Object obj, Object contextObject) {
        zzjt message = (zzjt) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextObject;
        throw null;
    }
}
