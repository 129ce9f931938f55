/*
 * Declares the ObjectEncoder for DurationErrors, whose static initializer chains five field
 * builders numbered 1 to 5: durationMs, handledErrors, partiallyHandledErrors, unhandledErrors and
 * httpResponseCode.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import androidx.datastore.preferences.protobuf.ProtobufHelpers;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class DurationErrorsEncoder implements ObjectEncoder {
    public static final DurationErrorsEncoder INSTANCE = new DurationErrorsEncoder();

    static {
        FieldDescriptor.Builder field = FieldDescriptor.builder("durationMs");
        // Each step numbers the builder it receives and returns the builder for the next name.
        // httpResponseCode, the last name, is therefore the one numbered 5 in the final call.
        FieldDescriptor.Builder builder1 = ProtobufHelpers.withCiPropertyAndNamedBuilder(1, field, "handledErrors");
        FieldDescriptor.Builder builder2 = ProtobufHelpers.withCiPropertyAndNamedBuilder(2, builder1, "partiallyHandledErrors");
        FieldDescriptor.Builder builder3 = ProtobufHelpers.withCiPropertyAndNamedBuilder(3, builder2, "unhandledErrors");
        FieldDescriptor.Builder builder4 = ProtobufHelpers.withCiPropertyAndNamedBuilder(4, builder3, "httpResponseCode");
        ProtobufHelpers.applyCiPropertyAndBuild(5, builder4);
    }

    @Override
    public final void encode(Object value, Object context) {
        DurationErrors durationErrors = (DurationErrors) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
