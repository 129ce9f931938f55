/*
 * Operations that a schema for one message type provides over messages passed as plain Objects.
 * They create, parse a byte range into, merge, write, size, compare, hash, check initialization
 * of, and make immutable a message.
 */
package com.google.android.gms.internal.places;

import java.io.IOException;

public interface MessageSchema {
    boolean equals(Object message, Object other);

    int getSerializedSize(Object message);

    int hashCode(Object message);

    boolean isInitialized(Object message);

    Object newInstance();

    void makeImmutable(Object message);

    void mergeFrom(Object message, Object other);

    void parseFrom(Object message, byte[] data, int position, int limit, com.google.android.gms.internal.measurement.Registers registers) throws InvalidProtocolBufferException;

    void writeTo(Object message, Writer writer) throws IOException;
}
