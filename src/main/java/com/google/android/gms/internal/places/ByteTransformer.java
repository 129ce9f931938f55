/*
 * Contract that turns a slice of a byte array, given by offset and length, into a byte array.
 */
package com.google.android.gms.internal.places;

public interface ByteTransformer {
    byte[] transform(byte[] data, int offset, int length);
}
