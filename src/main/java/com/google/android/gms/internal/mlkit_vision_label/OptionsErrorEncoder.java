/*
 * Declares the ObjectEncoder for OptionsError, building descriptors for options and errorCode,
 * numbered 1 and 2, in its static initializer.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import androidx.datastore.preferences.protobuf.ProtobufHelpers;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class OptionsErrorEncoder implements ObjectEncoder {
    public static final OptionsErrorEncoder INSTANCE = new OptionsErrorEncoder();

    static {
        FieldDescriptor.Builder field = FieldDescriptor.builder("options");
        // options is numbered 1 here, and the builder returned for errorCode goes to the final
        // call with the number 2.
        FieldDescriptor.Builder builder = ProtobufHelpers.withCiPropertyAndNamedBuilder(1, field, "errorCode");
        ProtobufHelpers.applyCiPropertyAndBuild(2, builder);
    }

    @Override
    public final void encode(Object value, Object context) {
        OptionsError optionsError = (OptionsError) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
