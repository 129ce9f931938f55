/*
 * An ObjectEncoder for zzji messages; its static initializer chains the field numbers 3, 4 and 5
 * with the names languageOption, isUsingLegacyApi and sdkVersion onto a FieldDescriptor builder.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0O00O0o implements ObjectEncoder {
    /**
     * Single shared instance; the class has no instance fields, so one encoder can serve every
     * call.
     */
    public static final o0O00O0o OooO00o_2 = new o0O00O0o();

    static {
        OooO00o.OooOooO(5,
                OooO00o.OooOoo0(4,
                        OooO00o.OooOoo0(3, FieldDescriptor.builder("languageOption"), "isUsingLegacyApi"),
                        "sdkVersion"));
    }

    @Override
    public final void encode(Object obj, Object contextObject) {
        zzji message = (zzji) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextObject;
        throw null;
    }
}
