/*
 * Encodes a zzlg SDK-info value into fourteen named fields for the Firebase encoders framework.
 * The static initializer builds one descriptor per field name, each paired with its number from 1
 * to 14. encode then adds every descriptor to the context in that same numeric order, reading most
 * values from the zz-prefixed getters of zzlg. Three descriptors (the project id, the sender id
 * and the API key) always receive null rather than a value from the object.
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class oo0oO0 implements ObjectEncoder {
    /**
     * Single shared instance: encode reads only the static final descriptors, so one encoder can
     * serve every call.
     */
    public static final oo0oO0 OooO00o_2 = new oo0oO0();
    public static final FieldDescriptor OooO0O0;
    public static final FieldDescriptor OooO0OO;
    public static final FieldDescriptor OooO0Oo;
    public static final FieldDescriptor OooO0o0;
    public static final FieldDescriptor OooO0o;
    public static final FieldDescriptor OooO0oO;
    public static final FieldDescriptor OooO0oo;
    public static final FieldDescriptor OooO;
    public static final FieldDescriptor OooOO0;
    public static final FieldDescriptor OooOO0O;
    public static final FieldDescriptor OooOO0o;
    public static final FieldDescriptor OooOOO0;
    public static final FieldDescriptor OooOOO;
    public static final FieldDescriptor OooOOOO;

    static {
        // The numbers 1 to 14 are each used once here; reusing one would give two fields the same
        // number.
        OooO0O0  = OooO00o.OooOO0o(1, FieldDescriptor.builder("appId"));
        OooO0OO  = OooO00o.OooOO0o(2, FieldDescriptor.builder("appVersion"));
        OooO0Oo  = OooO00o.OooOO0o(3, FieldDescriptor.builder("firebaseProjectId"));
        OooO0o0  = OooO00o.OooOO0o(4, FieldDescriptor.builder("mlSdkVersion"));
        OooO0o   = OooO00o.OooOO0o(5, FieldDescriptor.builder("tfliteSchemaVersion"));
        OooO0oO  = OooO00o.OooOO0o(6, FieldDescriptor.builder("gcmSenderId"));
        OooO0oo  = OooO00o.OooOO0o(7, FieldDescriptor.builder("apiKey"));
        OooO     = OooO00o.OooOO0o(8, FieldDescriptor.builder("languages"));
        OooOO0   = OooO00o.OooOO0o(9, FieldDescriptor.builder("mlSdkInstanceId"));
        OooOO0O  = OooO00o.OooOO0o(10, FieldDescriptor.builder("isClearcutClient"));
        OooOO0o  = OooO00o.OooOO0o(11, FieldDescriptor.builder("isStandaloneMlkit"));
        OooOOO0  = OooO00o.OooOO0o(12, FieldDescriptor.builder("isJsonLogging"));
        OooOOO   = OooO00o.OooOO0o(13, FieldDescriptor.builder("buildLevel"));
        OooOOOO  = OooO00o.OooOO0o(14, FieldDescriptor.builder("optionalModuleVersion"));
    }

    @Override
    public final void encode(Object object, Object context) throws IOException {
        // The unchecked cast throws ClassCastException for any other object type, and with no null
        // check a null object fails at the first getter call.
        zzlg sdkInfo = (zzlg) object;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.add(OooO0O0 ,sdkInfo.zzg());
        objectEncoderContext.add(OooO0OO,sdkInfo.zzh());
        // firebaseProjectId, and further down gcmSenderId and apiKey, are added as null regardless
        // of the zzlg contents.
        objectEncoderContext.add(OooO0Oo,null);
        objectEncoderContext.add(OooO0o0,sdkInfo.zzj());
        objectEncoderContext.add(OooO0o,sdkInfo.zzk());
        objectEncoderContext.add(OooO0oO,null);
        objectEncoderContext.add(OooO0oo,null);
        objectEncoderContext.add(OooO,sdkInfo.zza());
        objectEncoderContext.add(OooOO0,sdkInfo.zzi());
        objectEncoderContext.add(OooOO0O,sdkInfo.zzb());
        objectEncoderContext.add(OooOO0o,sdkInfo.zzd());
        objectEncoderContext.add(OooOOO0,sdkInfo.zzc());
        objectEncoderContext.add(OooOOO,sdkInfo.zze());
        objectEncoderContext.add(OooOOOO,sdkInfo.zzf());

    }
}
