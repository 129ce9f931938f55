/*
 * Serves as the encoder for zzkk values, with nine field names handed to nested helper calls when
 * the class loads. Java runs the innermost call first: name is paired with 1, and that result goes
 * with version and 2 into the next call. Each call outward adds the next name and number until
 * isManifestModel with 9. encode casts its two arguments to zzkk and ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0O00o0 implements ObjectEncoder {
    public static final o0O00o0 OooO00o_2 = new o0O00o0();

    static {
        // Builds the field descriptors; the results are not kept.
        androidx.datastore.preferences.protobuf.OooO00o.Oooo00O(9,
                androidx.datastore.preferences.protobuf.OooO00o.OooOooo(8,
                androidx.datastore.preferences.protobuf.OooO00o.OooOooo(7,
                androidx.datastore.preferences.protobuf.OooO00o.OooOooo(6,
                androidx.datastore.preferences.protobuf.OooO00o.OooOooo(5,
                androidx.datastore.preferences.protobuf.OooO00o.OooOooo(4,
                androidx.datastore.preferences.protobuf.OooO00o.OooOooo(3,
                androidx.datastore.preferences.protobuf.OooO00o.OooOooo(2,
                androidx.datastore.preferences.protobuf.OooO00o.OooOooo(1, FieldDescriptor.builder("name"), "version"),
                "source"), "uri"), "hash"), "modelType"), "size"), "hasLabelMap"), "isManifestModel"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // A null value passes this cast, and any other type raises ClassCastException.
        zzkk modelInfo = (zzkk) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
