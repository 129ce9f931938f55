/*
 * Encoder registered for DetectorEvent. The static block pairs the numbers 1 to 4 with the names
 * durationMs, detectorOptions, eventType and errorCode, in that order, through ProtobufHelpers.
 * encode never writes a field to its context.
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.datastore.preferences.protobuf.ProtobufHelpers;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class DetectorEventEncoder implements ObjectEncoder {
    public static final DetectorEventEncoder INSTANCE = new DetectorEventEncoder();

    // The built field descriptors are not kept.
    static {
        ProtobufHelpers.applyBhPropertyAndBuild(4, ProtobufHelpers.withBhPropertyAndNamedBuilder(3, ProtobufHelpers.withBhPropertyAndNamedBuilder(2, ProtobufHelpers.withBhPropertyAndNamedBuilder(1, FieldDescriptor.builder("durationMs"), "detectorOptions"), "eventType"), "errorCode"));
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object obj2) {
        // The casts run before the throw, so a wrong argument type fails with ClassCastException
        // instead.
        DetectorEvent detectorEvent = (DetectorEvent) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Always fails with a NullPointerException.
        throw null;
    }
}
