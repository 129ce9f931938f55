/*
 * Declares the ObjectEncoder for TranslationLanguages, building descriptors for sourceLanguage and
 * targetLanguage with the numbers 1 and 2 in its static initializer.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import androidx.datastore.preferences.protobuf.ProtobufHelpers;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class TranslationLanguagesEncoder implements ObjectEncoder {
    public static final TranslationLanguagesEncoder INSTANCE = new TranslationLanguagesEncoder();

    static {
        FieldDescriptor.Builder field = FieldDescriptor.builder("sourceLanguage");
        // sourceLanguage is numbered 1 here, and the following call numbers the builder returned
        // for targetLanguage 2.
        FieldDescriptor.Builder builder = ProtobufHelpers.withCiPropertyAndNamedBuilder(1, field, "targetLanguage");
        ProtobufHelpers.applyCiPropertyAndBuild(2, builder);
    }

    @Override
    public final void encode(Object value, Object context) {
        // Both casts raise ClassCastException for other types.
        TranslationLanguages translationLanguages = (TranslationLanguages) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
