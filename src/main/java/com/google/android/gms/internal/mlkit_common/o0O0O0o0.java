/*
 * Declares an ObjectEncoder for zzku whose encode casts its arguments and then throws. A static
 * block builds a FieldDescriptor builder for "confidence" and passes it with 1 to OooO00o.OooOo0.
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0O0O0o0 implements ObjectEncoder {
    /**
     * Shared instance, set once when the class initializes.
     */
    public static final o0O0O0o0 OooO00o_2;
    @Override
    public final void encode(Object obj, Object obj2) {
        final zzku confidence = (zzku) obj;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Always throws a NullPointerException.
        throw null;
    }

    static {
        OooO00o_2 = new o0O0O0o0();
        final FieldDescriptor.Builder build = FieldDescriptor.builder("confidence");
        OooO00o.OooOo0(1, build);
    }
}
