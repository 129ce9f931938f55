/*
 * Writes a zzla value into an ObjectEncoderContext as five named fields. The five descriptors are
 * made once at class load and shared by every call. encode adds them in ascending number order:
 * zzb() under inferenceCommonLogEvent, zzc() under options and zza() under imageInfo, then null
 * under labelCount and highestConfidence.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class o0O00OO implements ObjectEncoder {
    public static final o0O00OO OooO00o_2 = new o0O00OO();
    /**
     * Each descriptor pairs a field name with the number shown beside it, 1 to 5, through a helper
     * call. Because they are static final, all five exist before the first encode call.
     */
    public static final FieldDescriptor OooO0O0 = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(1,
            FieldDescriptor.builder("inferenceCommonLogEvent"));
    public static final FieldDescriptor OooO0OO = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(2,
            FieldDescriptor.builder("options"));
    public static final FieldDescriptor OooO0Oo = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(3,
            FieldDescriptor.builder("imageInfo"));
    public static final FieldDescriptor OooO0o0 = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(4,
            FieldDescriptor.builder("labelCount"));
    public static final FieldDescriptor OooO0o = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(5,
            FieldDescriptor.builder("highestConfidence"));

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        zzla labelingEvent = (zzla) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        zzjx commonEvent = labelingEvent.zzb();
        context.add(OooO0O0, commonEvent);
        context.add(OooO0OO, labelingEvent.zzc());
        context.add(OooO0Oo, labelingEvent.zza());
        // labelCount and highestConfidence get a literal null on every call, never a value read
        // from the event.
        context.add(OooO0o0, null);
        context.add(OooO0o, null);
    }
}
