/*
 * Writes the fields of a zzjq app-info record into an ObjectEncoderContext, using fourteen
 * FieldDescriptor constants that are built once when the class loads. Each constant pairs a field
 * name with a number from 1 to 14 through OooO00o.OooOoo, and encode adds the fields in that same
 * numeric order. Three of the fields are always written as null instead of being read from the
 * record. Any IOException raised by the context passes straight through to the caller.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class o0O0O0Oo implements ObjectEncoder {
    /**
     * Shared instance; all descriptor state is static, so one encoder serves every record.
     */
    public static final o0O0O0Oo OooO00o_2 = new o0O0O0Oo();
    /**
     * Built once at class load and reused by every encode call, not rebuilt on each encode.
     */
    public static final FieldDescriptor OooO0O0 = OooO00o.OooOoo(1, FieldDescriptor.builder("appId"));
    public static final FieldDescriptor OooO0OO = OooO00o.OooOoo(2, FieldDescriptor.builder("appVersion"));
    public static final FieldDescriptor OooO0Oo = OooO00o.OooOoo(3, FieldDescriptor.builder("firebaseProjectId"));
    public static final FieldDescriptor OooO0o0 = OooO00o.OooOoo(4, FieldDescriptor.builder("mlSdkVersion"));
    public static final FieldDescriptor OooO0o = OooO00o.OooOoo(5, FieldDescriptor.builder("tfliteSchemaVersion"));
    public static final FieldDescriptor OooO0oO = OooO00o.OooOoo(6, FieldDescriptor.builder("gcmSenderId"));
    public static final FieldDescriptor OooO0oo = OooO00o.OooOoo(7, FieldDescriptor.builder("apiKey"));
    public static final FieldDescriptor OooO = OooO00o.OooOoo(8, FieldDescriptor.builder("languages"));
    public static final FieldDescriptor OooOO0 = OooO00o.OooOoo(9, FieldDescriptor.builder("mlSdkInstanceId"));
    public static final FieldDescriptor OooOO0O = OooO00o.OooOoo(10, FieldDescriptor.builder("isClearcutClient"));
    public static final FieldDescriptor OooOO0o = OooO00o.OooOoo(11, FieldDescriptor.builder("isStandaloneMlkit"));
    public static final FieldDescriptor OooOOO0 = OooO00o.OooOoo(12, FieldDescriptor.builder("isJsonLogging"));
    public static final FieldDescriptor OooOOO = OooO00o.OooOoo(13, FieldDescriptor.builder("buildLevel"));
    public static final FieldDescriptor OooOOOO = OooO00o.OooOoo(14, FieldDescriptor.builder("optionalModuleVersion"));

    @Override
    public final void encode(Object obj, Object contextObject) throws IOException {
        // The cast throws ClassCastException if anything other than a zzjq is passed in.
        zzjq appInfo = (zzjq) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextObject;
        objectEncoderContext.add(OooO0O0, appInfo.zzg());
        objectEncoderContext.add(OooO0OO, appInfo.zzh());
        // firebaseProjectId is passed as an explicit null rather than a value taken from appInfo.
        objectEncoderContext.add(OooO0Oo, (Object) null);
        objectEncoderContext.add(OooO0o0, appInfo.zzj());
        objectEncoderContext.add(OooO0o, appInfo.zzk());
        // gcmSenderId here, and apiKey on the next line, are likewise passed as null.
        objectEncoderContext.add(OooO0oO, (Object) null);
        objectEncoderContext.add(OooO0oo, (Object) null);
        // Field 8, languages, comes from zza; the accessor letters do not follow field order, so
        // check each pairing when editing.
        objectEncoderContext.add(OooO, appInfo.zza());
        objectEncoderContext.add(OooOO0, appInfo.zzi());
        objectEncoderContext.add(OooOO0O, appInfo.zzb());
        objectEncoderContext.add(OooOO0o, appInfo.zzd());
        objectEncoderContext.add(OooOOO0, appInfo.zzc());
        objectEncoderContext.add(OooOOO, appInfo.zze());
        objectEncoderContext.add(OooOOOO, appInfo.zzf());
    }
}
