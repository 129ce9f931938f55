/*
 * Declares the ObjectEncoder for Confidence, with a single field descriptor, confidence, built
 * with the number 1 when the class initializes.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import androidx.datastore.preferences.protobuf.ProtobufHelpers;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ConfidenceEncoder implements ObjectEncoder {
    public static final ConfidenceEncoder INSTANCE = new ConfidenceEncoder();

    static {
        ProtobufHelpers.applyCiPropertyAndBuild(1, FieldDescriptor.builder("confidence"));
    }

    @Override
    public final void encode(Object value, Object context) {
        // The casts require a Confidence value and an ObjectEncoderContext; any other type raises
        // ClassCastException.
        Confidence confidence = (Confidence) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
