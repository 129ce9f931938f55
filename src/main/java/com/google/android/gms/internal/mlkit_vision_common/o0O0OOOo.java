/*
 * An ObjectEncoder for zzju messages; its static initializer pairs the field numbers 1 and 2 with
 * sourceLanguage and targetLanguage through nested OooO00o helper calls.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0O0OOOo implements ObjectEncoder {
    /**
     * Shared instance; the encoder keeps no per-call state.
     */
    public static final o0O0OOOo OooO00o_2 = new o0O0OOOo();

    static {
        OooO00o.OooOooO(2,
                OooO00o.OooOoo0(1, FieldDescriptor.builder("sourceLanguage"), "targetLanguage"));
    }

    @Override
    public final void encode(Object obj, Object contextObject) {
        zzju message = (zzju) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextObject;
        throw null;
    }
}
