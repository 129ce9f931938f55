/*
 * Serializes one zzjl model description into an ObjectEncoderContext as nine fields numbered 1 to
 * 9, written in declaration order. Four come from the object's getters: name, source, hash and
 * modelType. The other five (version, uri, size, hasLabelMap and isManifestModel) are always
 * written as null.
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.datastore.preferences.protobuf.OooO00o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class o00OO0OO implements ObjectEncoder {
    public static final o00OO0OO OooO00o_2 = new o00OO0OO();
    public static final FieldDescriptor OooO0O0 = OooO00o.OooOO0o(1, FieldDescriptor.builder("name"));
    public static final FieldDescriptor OooO0OO = OooO00o.OooOO0o(2, FieldDescriptor.builder("version"));
    public static final FieldDescriptor OooO0Oo = OooO00o.OooOO0o(3, FieldDescriptor.builder("source"));
    public static final FieldDescriptor OooO0o0 = OooO00o.OooOO0o(4, FieldDescriptor.builder("uri"));
    public static final FieldDescriptor OooO0o = OooO00o.OooOO0o(5, FieldDescriptor.builder("hash"));
    public static final FieldDescriptor OooO0oO = OooO00o.OooOO0o(6, FieldDescriptor.builder("modelType"));
    public static final FieldDescriptor OooO0oo = OooO00o.OooOO0o(7, FieldDescriptor.builder("size"));
    public static final FieldDescriptor OooO = OooO00o.OooOO0o(8, FieldDescriptor.builder("hasLabelMap"));
    public static final FieldDescriptor OooOO0 = OooO00o.OooOO0o(9, FieldDescriptor.builder("isManifestModel"));

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A value that is not a zzjl throws ClassCastException here, before anything reaches the
        // context.
        zzjl modelInfo = (zzjl) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // The getters are read as zzd, zzb, zzc and zza for fields 1, 3, 5 and 6. An IOException
        // from any add stops the write and leaves the later fields out.
        objectEncoderContext.add(OooO0O0, modelInfo.zzd());
        objectEncoderContext.add(OooO0OO, (Object) null);
        objectEncoderContext.add(OooO0Oo, modelInfo.zzb());
        objectEncoderContext.add(OooO0o0, (Object) null);
        objectEncoderContext.add(OooO0o, modelInfo.zzc());
        objectEncoderContext.add(OooO0oO, modelInfo.zza());
        // size, hasLabelMap and isManifestModel close the record as null values.
        objectEncoderContext.add(OooO0oo, (Object) null);
        objectEncoderContext.add(OooO, (Object) null);
        objectEncoderContext.add(OooOO0, (Object) null);
    }
}
