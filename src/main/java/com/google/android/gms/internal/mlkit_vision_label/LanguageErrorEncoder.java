/*
 * Declares the ObjectEncoder for LanguageError, building descriptors for language and errorCode,
 * numbered 1 and 2, during class initialization.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import androidx.datastore.preferences.protobuf.ProtobufHelpers;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class LanguageErrorEncoder implements ObjectEncoder {
    public static final LanguageErrorEncoder INSTANCE = new LanguageErrorEncoder();

    static {
        FieldDescriptor.Builder field = FieldDescriptor.builder("language");
        // language is numbered 1 here; the builder returned for errorCode is passed to the final
        // call, which numbers it 2.
        FieldDescriptor.Builder builder = ProtobufHelpers.withCiPropertyAndNamedBuilder(1, field, "errorCode");
        ProtobufHelpers.applyCiPropertyAndBuild(2, builder);
    }

    @Override
    public final void encode(Object value, Object context) {
        LanguageError languageError = (LanguageError) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
