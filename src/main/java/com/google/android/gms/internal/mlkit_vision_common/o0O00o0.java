/*
 * An ObjectEncoder for zziu messages; its static initializer nests four OooO00o helper calls that
 * attach the numbers 1 to 4 to inferenceCommonLogEvent, imageInfo, detectorOptions and
 * objectInfos.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0O00o0 implements ObjectEncoder {
    /**
     * Shared instance; the encoder holds no state of its own.
     */
    public static final o0O00o0 OooO00o_2 = new o0O00o0();

    static {
        // The innermost call runs first, so number 1 is applied before 2, 3 and 4.
        OooO00o.OooOooO(4,
                OooO00o.OooOoo0(3,
                        OooO00o.OooOoo0(2,
                                OooO00o.OooOoo0(1, FieldDescriptor.builder("inferenceCommonLogEvent"), "imageInfo"),
                                "detectorOptions"),
                        "objectInfos"));
    }

    @Override
    public final void encode(Object obj, Object contextObject) {
        zziu message = (zziu) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextObject;
        throw null;
    }
}
