/*
 * Firebase ObjectEncoder for zzig values, offered as one shared instance. The static block nests
 * OooO00o helper calls to build descriptors named "inferenceCommonLogEvent" and "imageInfo",
 * paired with the numbers 1 and 2.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o00OO000 implements ObjectEncoder {
    public static final o00OO000 OooO00o_2 = new o00OO000();

    static {
        // The innermost call handles the first name with 1, and its result feeds the outer call,
        // which adds "imageInfo" and then 2.
        OooO00o.OooOooO(2, OooO00o.OooOoo0(1, FieldDescriptor.builder("inferenceCommonLogEvent"), "imageInfo"));
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object encoderContext) {
        // A wrong argument type raises ClassCastException at these casts.
        zzig imageInfoEvent = (zzig) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
