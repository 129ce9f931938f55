/*
 * Declares the ObjectEncoder for LanguageInference, building descriptors for language and
 * inferenceCommonLogEvent with the numbers 1 and 2 in its static initializer.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import androidx.datastore.preferences.protobuf.ProtobufHelpers;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class LanguageInferenceEncoder implements ObjectEncoder {
    public static final LanguageInferenceEncoder INSTANCE = new LanguageInferenceEncoder();

    static {
        FieldDescriptor.Builder field = FieldDescriptor.builder("language");
        // language takes the number 1 here, and the following call numbers the builder returned
        // for inferenceCommonLogEvent 2.
        FieldDescriptor.Builder builder = ProtobufHelpers.withCiPropertyAndNamedBuilder(1, field, "inferenceCommonLogEvent");
        ProtobufHelpers.applyCiPropertyAndBuild(2, builder);
    }

    @Override
    public final void encode(Object value, Object context) {
        // Both casts raise ClassCastException for other types.
        LanguageInference languageInference = (LanguageInference) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
