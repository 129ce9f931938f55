/*
 * Declares the ObjectEncoder for LanguageDuration, chaining descriptors for language, durationMs
 * and errorCode with the numbers 1 to 3 in its static initializer.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import androidx.datastore.preferences.protobuf.ProtobufHelpers;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class LanguageDurationEncoder implements ObjectEncoder {
    public static final LanguageDurationEncoder INSTANCE = new LanguageDurationEncoder();

    static {
        FieldDescriptor.Builder field = FieldDescriptor.builder("language");
        // Each call numbers the builder it is given and returns the builder for the next name.
        // language gets 1, durationMs gets 2, and errorCode gets 3 in the last call.
        FieldDescriptor.Builder builder1 = ProtobufHelpers.withCiPropertyAndNamedBuilder(1, field, "durationMs");
        FieldDescriptor.Builder builder2 = ProtobufHelpers.withCiPropertyAndNamedBuilder(2, builder1, "errorCode");
        ProtobufHelpers.applyCiPropertyAndBuild(3, builder2);
    }

    @Override
    public final void encode(Object value, Object context) {
        LanguageDuration languageDuration = (LanguageDuration) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
