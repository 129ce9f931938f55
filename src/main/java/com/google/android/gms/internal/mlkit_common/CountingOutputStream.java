/*
 * An OutputStream that keeps no bytes and only adds up how many were written to it, in the public
 * count field. The mode set at construction picks a switch branch, but every branch does the same
 * thing, so the total does not depend on the mode.
 */
package com.google.android.gms.internal.mlkit_common;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    /**
     * Running byte total that is never reset, so a caller reads it after writing; as a long it
     * does not wrap at 2^31 bytes the way an int would.
     */
    public long count = 0;
    public final int mode;

    public CountingOutputStream(int i) {
        this.mode = i;
    }

    @Override // java.io.OutputStream
    public final void write(int i) {
        switch (this.mode) {
            case 0:
                this.count++;
                return;
            case 1:
                this.count++;
                return;
            case 2:
                this.count++;
                return;
            default:
                this.count++;
                return;
        }
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr) {
        switch (this.mode) {
            case 0:
                this.count += bArr.length;
                return;
            case 1:
                this.count += bArr.length;
                return;
            case 2:
                this.count += bArr.length;
                return;
            default:
                this.count += bArr.length;
                return;
        }
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr, int i, int i2) {
        switch (this.mode) {
            case 0:
                // Standard OutputStream range check: with length 10, offset 8 and count 3 it
                // throws, since 3 > 10 - 8; comparing against bArr.length - i avoids the overflow
                // that i + i2 could hit.
                if (i < 0 || i > bArr.length || i2 < 0 || i2 > bArr.length - i) {
                    throw new IndexOutOfBoundsException();
                }
                // Only the count i2 is added; the array contents are never read.
                this.count += i2;
                return;
            case 1:
                if (i < 0 || i > bArr.length || i2 < 0 || i2 > bArr.length - i) {
                    throw new IndexOutOfBoundsException();
                }
                this.count += i2;
                return;
            case 2:
                if (i < 0 || i > bArr.length || i2 < 0 || i2 > bArr.length - i) {
                    throw new IndexOutOfBoundsException();
                }
                this.count += i2;
                return;
            default:
                if (i < 0 || i > bArr.length || i2 < 0 || i2 > bArr.length - i) {
                    throw new IndexOutOfBoundsException();
                }
                this.count += i2;
                return;
        }
    }
}
