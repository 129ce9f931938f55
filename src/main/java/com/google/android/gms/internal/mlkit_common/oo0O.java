/*
 * Encodes a zzjp value for the Firebase encoders framework through the shared instance. encode
 * takes the model info from zza() and adds it under the first of four static field descriptors. It
 * passes null for the initial-download, update-download and update-enabled fields whatever the
 * object holds.
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class oo0O implements ObjectEncoder {
    public static final oo0O OooO00o_2 = new oo0O();
    public static final FieldDescriptor OooO0O0 = OooO00o.OooOO0o(1, FieldDescriptor.builder("modelInfo"));
    public static final FieldDescriptor OooO0OO = OooO00o.OooOO0o(2, FieldDescriptor.builder("initialDownloadConditions"));
    public static final FieldDescriptor OooO0Oo = OooO00o.OooOO0o(3, FieldDescriptor.builder("updateDownloadConditions"));
    public static final FieldDescriptor OooO0o0 = OooO00o.OooOO0o(4, FieldDescriptor.builder("isModelUpdateEnabled"));

    @Override
    public final void encode(Object object, Object context) throws IOException {
        // The unchecked cast throws ClassCastException when the framework hands over any type
        // other than zzjp.
        zzjp modelDownloadOptions = (zzjp) object;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.add(OooO0O0, modelDownloadOptions.zza());
        objectEncoderContext.add(OooO0OO, null);
        objectEncoderContext.add(OooO0Oo, null);
        objectEncoderContext.add(OooO0o0, null);
    }
}
