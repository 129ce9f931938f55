/*
 * Encodes a ProtoEncoderDoNotUse by adding a single field, clientMetrics, set to its
 * getClientMetrics value, to the encoder context passed in.
 */
package metrics.encoders;

import com.google.android.datatransport.runtime.ProtoEncoderDoNotUse;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ClientMetricsEncoder implements ObjectEncoder {
    /**
     * Built with FieldDescriptor.of, so unlike the storage descriptor it carries no protobuf tag
     * property.
     */
    public static final FieldDescriptor clientMetricsDescriptor = FieldDescriptor.of("clientMetrics");
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((ObjectEncoderContext) obj2).add(clientMetricsDescriptor, ((ProtoEncoderDoNotUse) obj).getClientMetrics());
    }
}
