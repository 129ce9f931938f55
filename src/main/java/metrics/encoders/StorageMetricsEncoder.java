/*
 * Encodes a GlobalMetrics by adding a single field, storageMetrics, set to its
 * getStorageMetricsInternal value, to the encoder context passed in.
 */
package metrics.encoders;

import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

public final class StorageMetricsEncoder implements ObjectEncoder {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    /**
     * Tag 1 makes this protobuf field number 1, so a protobuf encoder writes the value under that
     * number, and changing it changes the wire format.
     */
    public static final FieldDescriptor storageMetricsDescriptor = FieldDescriptor.builder("storageMetrics").withProperty(AtProtobuf.builder().tag(1).build()).build();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((ObjectEncoderContext) obj2).add(storageMetricsDescriptor, ((GlobalMetrics) obj).getStorageMetricsInternal());
    }
}
