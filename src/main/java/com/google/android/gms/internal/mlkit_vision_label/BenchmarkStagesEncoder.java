/*
 * Declares the ObjectEncoder for BenchmarkStages, whose static initializer chains field builders
 * for name, stages and runMiniBenchmark with the numbers 1 to 3.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import androidx.datastore.preferences.protobuf.ProtobufHelpers;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class BenchmarkStagesEncoder implements ObjectEncoder {
    public static final BenchmarkStagesEncoder INSTANCE = new BenchmarkStagesEncoder();

    static {
        FieldDescriptor.Builder field = FieldDescriptor.builder("name");
        // Each call takes the builder from the previous step together with the next number, and
        // its result feeds the following call. The last call, at 3, therefore receives the builder
        // returned for runMiniBenchmark.
        FieldDescriptor.Builder builder1 = ProtobufHelpers.withCiPropertyAndNamedBuilder(1, field, "stages");
        FieldDescriptor.Builder builder2 = ProtobufHelpers.withCiPropertyAndNamedBuilder(2, builder1, "runMiniBenchmark");
        ProtobufHelpers.applyCiPropertyAndBuild(3, builder2);
    }

    @Override
    public final void encode(Object value, Object context) {
        BenchmarkStages benchmarkStages = (BenchmarkStages) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
