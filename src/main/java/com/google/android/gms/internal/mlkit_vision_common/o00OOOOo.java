/*
 * Firebase ObjectEncoder for zziq values, offered as one shared instance. The static initializer
 * builds a FieldDescriptor named "identifiedLanguages" through OooO00o, paired with the number 1.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o00OOOOo implements ObjectEncoder {
    /**
     * Because the encoder keeps no state, callers can share this one instance.
     */
    public static final o00OOOOo OooO00o_2 = new o00OOOOo();

    static {
        // Executes once, when the JVM initializes the class.
        OooO00o.OooOooO(1, FieldDescriptor.builder("identifiedLanguages"));
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object encoderContext) {
        // Casting first means an unexpected argument type fails here with ClassCastException.
        zziq identifiedLanguagesEvent = (zziq) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
