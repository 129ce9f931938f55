/*
 * Provides an ObjectEncoder for zzlc. During class initialization it builds a "modelLanguage"
 * FieldDescriptor builder and passes it with 1 to OooO00o.OooOo0.
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0OO000 implements ObjectEncoder {
    public static final o0OO000 OooO00o_2;
    @Override
    public final void encode(Object obj, Object obj2) {
        // A wrong argument type stops here with ClassCastException, while matching arguments reach
        // the throw.
        final zzlc modelLanguage = (zzlc) obj;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Always throws a NullPointerException.
        throw null;
    }

    static {
        OooO00o_2 = new o0OO000();
        final FieldDescriptor.Builder build = FieldDescriptor.builder("modelLanguage");
        OooO00o.OooOo0(1, build);
    }
}
