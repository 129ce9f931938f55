/*
 * A two-way list iterator over index positions 0 to size, where subclasses supply the element for
 * an index through OooO00o. A single cursor sits between elements: next reads at the cursor and
 * then advances it, while previous steps the cursor back and then reads. For example, with size 3
 * and cursor 0, next returns index 0 and leaves the cursor at 1, and previous then returns index 0
 * again.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.util.NoSuchElementException;

public abstract class o0O0o0 extends zzac {
    public final int OooO0o0;
    public int OooO0o;

    public o0O0o0(int size, int position) {
        // position and size are passed to zzf.zzb with the label index before either field is
        // stored.
        zzf.zzb(position, size, "index");
        this.OooO0o0 = size;
        this.OooO0o = position;
    }

    public abstract Object OooO00o(int index);

    @Override
    public final boolean hasNext() {
        return this.OooO0o < this.OooO0o0;
    }

    @Override
    public final boolean hasPrevious() {
        return this.OooO0o > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int i = this.OooO0o;
            this.OooO0o = i + 1;
            return OooO00o(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.OooO0o;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int i = this.OooO0o - 1;
            this.OooO0o = i;
            return OooO00o(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when the cursor is at the start, following the ListIterator convention.
        return this.OooO0o - 1;
    }
}
