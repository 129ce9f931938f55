/*
 * Firebase ObjectEncoder for zzjc values, offered as one shared instance. Its static block nests
 * OooO00o helpers over "inferenceCommonLogEvent", "detectorOptions" and "imageInfo", paired with
 * 1, 2 and 3.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0O000O implements ObjectEncoder {
    /**
     * No per-instance state is kept, so one shared object serves every use.
     */
    public static final o0O000O OooO00o_2 = new o0O000O();

    static {
        // The innermost call runs first, so the numbers rise with the order of the names, from 1
        // for "inferenceCommonLogEvent" to 3 for "imageInfo".
        OooO00o.OooOooO(3, OooO00o.OooOoo0(2, OooO00o.OooOoo0(1, FieldDescriptor.builder("inferenceCommonLogEvent"), "detectorOptions"), "imageInfo"));
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object encoderContext) {
        // Arguments of another type fail these casts with ClassCastException.
        zzjc detectorImageInfoEvent = (zzjc) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
