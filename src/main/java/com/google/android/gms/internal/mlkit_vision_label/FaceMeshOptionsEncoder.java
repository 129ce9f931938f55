/*
 * Declares the ObjectEncoder for FaceMeshOptions, with one descriptor, isFaceMeshEnabled, numbered
 * 1 and built once when the class is first initialized.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import androidx.datastore.preferences.protobuf.ProtobufHelpers;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class FaceMeshOptionsEncoder implements ObjectEncoder {
    public static final FaceMeshOptionsEncoder INSTANCE = new FaceMeshOptionsEncoder();

    static {
        ProtobufHelpers.applyCiPropertyAndBuild(1, FieldDescriptor.builder("isFaceMeshEnabled"));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Requires a FaceMeshOptions value and an ObjectEncoderContext; other types fail these
        // casts with ClassCastException.
        FaceMeshOptions faceMeshOptions = (FaceMeshOptions) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
