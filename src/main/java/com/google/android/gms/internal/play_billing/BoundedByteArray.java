/*
 * Byte string over an array, of which only the first limit bytes count toward its size and checked
 * reads. ByteString.checkRange validates the limit against the array length before it is stored.
 */
package com.google.android.gms.internal.play_billing;

public final class BoundedByteArray extends LiteralByteString {
    public final int limit;

    public BoundedByteArray(byte[] bytes, int limit) {
        super(bytes);
        ByteString.checkRange(0, limit, bytes.length);
        this.limit = limit;
    }

    @Override
    public final byte byteAt(int index) {
        int length = this.limit;
        // (limit - (index + 1)) | index is negative exactly when index < 0 or index >= limit, so
        // one test covers both bounds. With limit 4 and index 4, 4 - 5 = -1, which gives the
        // "Index > length" error.
        if ((length - (index + 1) | index) < 0) {
            if (index < 0) {
                StringBuilder message =
                        (new StringBuilder(22)).append("Index < 0: ");

                throw new ArrayIndexOutOfBoundsException(message.append(index).toString());
            } else {
                throw new ArrayIndexOutOfBoundsException((new StringBuilder(40)).append("Index > length: ").append(index).append(", ").append(length).toString());
            }
        } else {
            return this.bytes[index];
        }
    }

    @Override
    public final byte unsafeByteAt(int index) {
        // This read checks only against the backing array's length, not against limit. Callers
        // must keep index below size().
        return this.bytes[index];
    }

    @Override
    public final int size() {
        return this.limit;
    }
}
