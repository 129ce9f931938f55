/*
 * Writes a zzld value into an ObjectEncoderContext as five named fields. Descriptors for
 * detectorOptions, errorCodes, totalInitializationMs, loggingInitializationMs and otherErrors are
 * made once at class load with numbers 1 to 5. encode adds them in that same order, taking zzb()
 * and zza() from the event and passing null for the last three.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class o0O00OOO implements ObjectEncoder {
    public static final o0O00OOO OooO00o_2 = new o0O00OOO();
    /**
     * These are static final, so they are built before any encode call and shared by all of them.
     * The number beside each name goes to the helper together with its builder.
     */
    public static final FieldDescriptor OooO0O0 = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(1,
            FieldDescriptor.builder("detectorOptions"));
    public static final FieldDescriptor OooO0OO = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(2,
            FieldDescriptor.builder("errorCodes"));
    public static final FieldDescriptor OooO0Oo = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(3,
            FieldDescriptor.builder("totalInitializationMs"));
    public static final FieldDescriptor OooO0o0 = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(4,
            FieldDescriptor.builder("loggingInitializationMs"));
    public static final FieldDescriptor OooO0o = androidx.datastore.preferences.protobuf.OooO00o.Oooo000(5,
            FieldDescriptor.builder("otherErrors"));

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        zzld initializationEvent = (zzld) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        zzlg detectorOptions = initializationEvent.zzb();
        context.add(OooO0O0, detectorOptions);
        context.add(OooO0OO, initializationEvent.zza());
        // Only detectorOptions and errorCodes carry data from the event; the remaining three
        // fields get a literal null on every call.
        context.add(OooO0Oo, null);
        context.add(OooO0o0, null);
        context.add(OooO0o, null);
    }
}
