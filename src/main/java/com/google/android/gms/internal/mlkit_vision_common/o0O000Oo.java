/*
 * Firebase ObjectEncoder for zzjf values, offered as one shared instance. The static initializer
 * nests OooO00o helpers over five field names, from "inferenceCommonLogEvent" to
 * "blacklistErrorCode", numbered 1 through 5.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0O000Oo implements ObjectEncoder {
    /**
     * The class is stateless, so this one instance can be shared.
     */
    public static final o0O000Oo OooO00o_2 = new o0O000Oo();

    static {
        // Read from the innermost call outward: "inferenceCommonLogEvent" 1, "smartReplies" 2,
        // "resultStatus" 3, "suggestionsCount" 4, and "blacklistErrorCode" 5 in the outermost
        // call.
        OooO00o.OooOooO(5, OooO00o.OooOoo0(4, OooO00o.OooOoo0(3, OooO00o.OooOoo0(2, OooO00o.OooOoo0(1, FieldDescriptor.builder("inferenceCommonLogEvent"), "smartReplies"), "resultStatus"), "suggestionsCount"), "blacklistErrorCode"));
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object encoderContext) {
        // Both casts come first, so a wrong argument type raises ClassCastException.
        zzjf smartReplyEvent = (zzjf) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
