/*
 * Serializes one zzjg model-download event into an ObjectEncoderContext as seven fields numbered 1
 * to 7, declared and written in the same order. Six of them take values from the event's getters,
 * and mddDownloadErrorCodes is always null. The shared instance keeps no state between calls.
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class o00OO0O0 implements ObjectEncoder {
    public static final o00OO0O0 OooO00o_2 = new o00OO0O0();
    public static final FieldDescriptor OooO0O0 = OooO00o.OooOO0o(1, FieldDescriptor.builder("options"));
    public static final FieldDescriptor OooO0OO = OooO00o.OooOO0o(2, FieldDescriptor.builder("roughDownloadDurationMs"));
    public static final FieldDescriptor OooO0Oo = OooO00o.OooOO0o(3, FieldDescriptor.builder("errorCode"));
    public static final FieldDescriptor OooO0o0 = OooO00o.OooOO0o(4, FieldDescriptor.builder("exactDownloadDurationMs"));
    public static final FieldDescriptor OooO0o = OooO00o.OooOO0o(5, FieldDescriptor.builder("downloadStatus"));
    public static final FieldDescriptor OooO0oO = OooO00o.OooOO0o(6, FieldDescriptor.builder("downloadFailureStatus"));
    public static final FieldDescriptor OooO0oo = OooO00o.OooOO0o(7, FieldDescriptor.builder("mddDownloadErrorCodes"));

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A value that is not a zzjg throws ClassCastException here, before any write. The getters
        // are then called in the order zzc, zzf, zza, zze, zzb, zzd to match field numbers 1 to 6.
        zzjg modelDownloadLogEvent = (zzjg) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(OooO0O0, modelDownloadLogEvent.zzc());
        objectEncoderContext.add(OooO0OO, modelDownloadLogEvent.zzf());
        objectEncoderContext.add(OooO0Oo, modelDownloadLogEvent.zza());
        objectEncoderContext.add(OooO0o0, modelDownloadLogEvent.zze());
        objectEncoderContext.add(OooO0o, modelDownloadLogEvent.zzb());
        objectEncoderContext.add(OooO0oO, modelDownloadLogEvent.zzd());
        // Field 7 is written with a null value through the Object overload of add.
        objectEncoderContext.add(OooO0oo, (Object) null);
    }
}
