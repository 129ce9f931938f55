/*
 * Declares the ObjectEncoder for PipelineNamespace; its static initializer chains six field
 * builders numbered 1 to 6: pipelineNamespace, name, clientLibraryName, clientLibraryVersion,
 * minClientLibraryVersion and maxClientLibraryVersion.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import androidx.datastore.preferences.protobuf.ProtobufHelpers;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class PipelineNamespaceEncoder implements ObjectEncoder {
    public static final PipelineNamespaceEncoder INSTANCE = new PipelineNamespaceEncoder();

    static {
        FieldDescriptor.Builder field = FieldDescriptor.builder("pipelineNamespace");
        // Each call numbers the builder it receives and returns the builder for the next name, so
        // the numbers follow the order of the chain. pipelineNamespace gets 1, name gets 2, and so
        // on up to maxClientLibraryVersion, which the final call numbers 6.
        FieldDescriptor.Builder builder1 = ProtobufHelpers.withCiPropertyAndNamedBuilder(1, field, "name");
        FieldDescriptor.Builder builder2 = ProtobufHelpers.withCiPropertyAndNamedBuilder(2, builder1, "clientLibraryName");
        FieldDescriptor.Builder builder3 = ProtobufHelpers.withCiPropertyAndNamedBuilder(3, builder2, "clientLibraryVersion");
        FieldDescriptor.Builder builder4 = ProtobufHelpers.withCiPropertyAndNamedBuilder(4, builder3, "minClientLibraryVersion");
        FieldDescriptor.Builder builder5 = ProtobufHelpers.withCiPropertyAndNamedBuilder(5, builder4, "maxClientLibraryVersion");
        ProtobufHelpers.applyCiPropertyAndBuild(6, builder5);
    }

    @Override
    public final void encode(Object value, Object context) {
        PipelineNamespace pipelineNamespace = (PipelineNamespace) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
