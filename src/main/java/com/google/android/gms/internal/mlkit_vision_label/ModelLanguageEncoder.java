/*
 * Declares the ObjectEncoder for ModelLanguage, with one descriptor, modelLanguage, numbered 1 and
 * built when the class is initialized.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import androidx.datastore.preferences.protobuf.ProtobufHelpers;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ModelLanguageEncoder implements ObjectEncoder {
    public static final ModelLanguageEncoder INSTANCE = new ModelLanguageEncoder();

    static {
        ProtobufHelpers.applyCiPropertyAndBuild(1, FieldDescriptor.builder("modelLanguage"));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Requires a ModelLanguage value and an ObjectEncoderContext; other types fail these casts
        // with ClassCastException.
        ModelLanguage modelLanguage = (ModelLanguage) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
