/*
 * Firebase ObjectEncoder for zzip values, offered as one shared instance. Its static block builds
 * a FieldDescriptor named "identifiedLanguage" via OooO00o and passes the number 1 alongside.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o00OOOO0 implements ObjectEncoder {
    /**
     * The class has no fields of its own, so one instance is enough for all uses.
     */
    public static final o00OOOO0 OooO00o_2 = new o00OOOO0();

    static {
        // Runs once at class initialization, after the shared instance above is created.
        OooO00o.OooOooO(1, FieldDescriptor.builder("identifiedLanguage"));
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object encoderContext) {
        // A value of any type other than zzip fails here with ClassCastException.
        zzip identifiedLanguageEvent = (zzip) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
