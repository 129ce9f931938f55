/*
 * Declares the ObjectEncoder for MetricResult, with descriptors for metric and result numbered 1
 * and 2 during class initialization.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import androidx.datastore.preferences.protobuf.ProtobufHelpers;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class MetricResultEncoder implements ObjectEncoder {
    public static final MetricResultEncoder INSTANCE = new MetricResultEncoder();

    static {
        FieldDescriptor.Builder field = FieldDescriptor.builder("metric");
        // metric is numbered 1 here and the builder returned for result is numbered 2 in the final
        // call, so swapping the two names would swap their numbers.
        FieldDescriptor.Builder builder = ProtobufHelpers.withCiPropertyAndNamedBuilder(1, field, "result");
        ProtobufHelpers.applyCiPropertyAndBuild(2, builder);
    }

    @Override
    public final void encode(Object value, Object context) {
        MetricResult metricResult = (MetricResult) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
