package com.google.android.gms.internal.mlkit_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Encoder for zzlv with three fields: "numSamples", "errorCode" and "metricResults". It holds no
 * per-call state.
 */
public final class o0OO0o00 implements ObjectEncoder {
    public static final o0OO0o00 OooO00o_2;
    @Override
    public final void encode(Object obj, Object obj2) {
        final zzlv benchmarkMetric = (zzlv) obj;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Always throws a NullPointerException.
        throw null;
    }

    static {
        OooO00o_2 = new o0OO0o00();
        final FieldDescriptor.Builder build = FieldDescriptor.builder("numSamples");
        // Numbers follow the nesting, 1 innermost to 3 outermost.
        OooO00o.OooOo0(3, OooO00o.OooOO0O(2, OooO00o.OooOO0O(1, build, "errorCode"), "metricResults"));
    }
}
