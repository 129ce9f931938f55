/*
 * An ObjectEncoder for zzkf messages; its static initializer attaches the numbers 1, 2 and 3 to
 * numSamples, errorCode and metricResults, with the innermost call first.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0O0o00O implements ObjectEncoder {
    /**
     * One shared instance is enough because the class has no instance fields.
     */
    public static final o0O0o00O OooO00o_2 = new o0O0o00O();

    static {
        OooO00o.OooOooO(3,
                OooO00o.OooOoo0(2,
                        OooO00o.OooOoo0(1, FieldDescriptor.builder("numSamples"), "errorCode"),
                        "metricResults"));
    }

    @Override
    public final void encode(Object obj, Object contextObject) {
        zzkf message = (zzkf) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextObject;
        throw null;
    }
}
