/*
 * An ObjectEncoder for zzka messages; its static initializer nests calls that attach the numbers
 * 1, 2 and 3 to name, stages and runMiniBenchmark, with the innermost call running first.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0O00OOO implements ObjectEncoder {
    /**
     * One shared instance is enough because the class has no instance fields.
     */
    public static final o0O00OOO OooO00o_2 = new o0O00OOO();

    static {
        OooO00o.OooOooO(3,
                OooO00o.OooOoo0(2,
                        OooO00o.OooOoo0(1, FieldDescriptor.builder("name"), "stages"),
                        "runMiniBenchmark"));
    }

    @Override
    public final void encode(Object obj, Object contextObject) {
        zzka message = (zzka) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextObject;
        throw null;
    }
}
