/*
 * Declares the ObjectEncoder for DetectorEvent; its static initializer builds two descriptors,
 * detectorOptions and errorCode, numbered 1 and 2.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import androidx.datastore.preferences.protobuf.ProtobufHelpers;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class DetectorEventEncoder implements ObjectEncoder {
    public static final DetectorEventEncoder INSTANCE = new DetectorEventEncoder();

    static {
        FieldDescriptor.Builder field = FieldDescriptor.builder("detectorOptions");
        // The builder returned for errorCode is the one passed on with the number 2, so the order
        // of the chain decides which name gets which number.
        FieldDescriptor.Builder builder = ProtobufHelpers.withCiPropertyAndNamedBuilder(1, field, "errorCode");
        ProtobufHelpers.applyCiPropertyAndBuild(2, builder);
    }

    @Override
    public final void encode(Object value, Object context) {
        DetectorEvent detectorEvent = (DetectorEvent) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
