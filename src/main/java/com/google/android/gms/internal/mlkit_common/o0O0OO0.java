/*
 * Declares an ObjectEncoder for zzkw values. At class load it builds a FieldDescriptor builder
 * named "errorCode" and passes it with the number 1 to OooO00o.OooOo0.
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0O0OO0 implements ObjectEncoder {
    public static final o0O0OO0 OooO00o_2;
    @Override
    public final void encode(Object obj, Object obj2) {
        // An argument that is not a zzkw raises ClassCastException here, before the unconditional
        // throw below.
        final zzkw errorCodeEvent = (zzkw) obj;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Always throws a NullPointerException.
        throw null;
    }

    static {
        OooO00o_2 = new o0O0OO0();
        final FieldDescriptor.Builder build = FieldDescriptor.builder("errorCode");
        OooO00o.OooOo0(1, build);
    }
}
