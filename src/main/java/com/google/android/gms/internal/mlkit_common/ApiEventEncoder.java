/*
 * Encodes an ApiEvent for the Firebase encoders framework by writing its getApi() value under one
 * field descriptor, named "api" and built by ProtobufHelpers with the number 1.
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.datastore.preferences.protobuf.ProtobufHelpers;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ApiEventEncoder implements ObjectEncoder {
    public static final ApiEventEncoder INSTANCE = new ApiEventEncoder();
    public static final FieldDescriptor API_FIELD = ProtobufHelpers.withBhPropertyAndBuild(1, FieldDescriptor.builder("api"));

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object obj2) throws IOException {
        ((ObjectEncoderContext) obj2).add(API_FIELD, ((ApiEvent) obj).getApi());
    }
}
