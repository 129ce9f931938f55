/*
 * Firebase ObjectEncoder for zzkj values, shared through OooO00o_2. The static block nests OooO00o
 * helper calls, innermost first, pairing the numbers 1 to 7 with options, roughDownloadDurationMs,
 * errorCode, exactDownloadDurationMs, downloadStatus, downloadFailureStatus and
 * mddDownloadErrorCodes.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0oOO implements ObjectEncoder {
    public static final o0oOO OooO00o_2 = new o0oOO();

    static {
        OooO00o.Oooo00O(7, OooO00o.OooOooo(6, OooO00o.OooOooo(5, OooO00o.OooOooo(4, OooO00o.OooOooo(3, OooO00o.OooOooo(2, OooO00o.OooOooo(1, FieldDescriptor.builder("options"), "roughDownloadDurationMs"), "errorCode"), "exactDownloadDurationMs"), "downloadStatus"), "downloadFailureStatus"), "mddDownloadErrorCodes"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // A value that is not a zzkj fails this cast with ClassCastException.
        zzkj modelDownloadEvent = (zzkj) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
