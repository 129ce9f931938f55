/*
 * Declares the ObjectEncoder for ErrorCode, with one field descriptor, errorCode, built with the
 * number 1 when the class initializes.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import androidx.datastore.preferences.protobuf.ProtobufHelpers;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ErrorCodeEncoder implements ObjectEncoder {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    static {
        ProtobufHelpers.applyCiPropertyAndBuild(1, FieldDescriptor.builder("errorCode"));
    }

    @Override
    public final void encode(Object value, Object context) {
        // ErrorCode is the type the encoded object is cast to here; a value of any other type
        // raises ClassCastException at this cast.
        ErrorCode errorCode = (ErrorCode) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
