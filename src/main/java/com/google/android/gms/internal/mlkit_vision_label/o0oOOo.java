/*
 * Firebase ObjectEncoder for zzkl values, shared through OooO00o_2. The static block nests OooO00o
 * helper calls, innermost first, pairing the numbers 1 to 4 with isChargingRequired,
 * isWifiRequired, isDeviceIdleRequired and canDownloadInBackground.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0oOOo implements ObjectEncoder {
    public static final o0oOOo OooO00o_2 = new o0oOOo();

    static {
        OooO00o.Oooo00O(4, OooO00o.OooOooo(3, OooO00o.OooOooo(2, OooO00o.OooOooo(1, FieldDescriptor.builder("isChargingRequired"), "isWifiRequired"), "isDeviceIdleRequired"), "canDownloadInBackground"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // A value that is not a zzkl fails here with ClassCastException.
        zzkl downloadConditions = (zzkl) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
