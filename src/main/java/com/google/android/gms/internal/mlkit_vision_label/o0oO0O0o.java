/*
 * Firebase ObjectEncoder for zzlj values, shared through OooO00o_2. Its static block passes the
 * number 1 and a FieldDescriptor builder for identifiedLanguages to OooO00o.Oooo00O.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0oO0O0o implements ObjectEncoder {
    public static final o0oO0O0o OooO00o_2 = new o0oO0O0o();

    static {
        OooO00o.Oooo00O(1, FieldDescriptor.builder("identifiedLanguages"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // A value of any other type than zzlj fails this cast with ClassCastException.
        zzlj identifiedLanguagesEvent = (zzlj) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
