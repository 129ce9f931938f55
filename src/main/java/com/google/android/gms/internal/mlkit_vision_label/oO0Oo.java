/*
 * Firebase ObjectEncoder for zzmy values, shared through OooO00o_2. The static block nests OooO00o
 * helper calls, innermost first, pairing the numbers 1, 2 and 3 with numSamples, errorCode and
 * metricResults.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class oO0Oo implements ObjectEncoder {
    public static final oO0Oo OooO00o_2 = new oO0Oo();

    static {
        OooO00o.Oooo00O(3, OooO00o.OooOooo(2, OooO00o.OooOooo(1, FieldDescriptor.builder("numSamples"), "errorCode"), "metricResults"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // A value that is not a zzmy fails this cast with ClassCastException.
        zzmy metricResultsEvent = (zzmy) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
