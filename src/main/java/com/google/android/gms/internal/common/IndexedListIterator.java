package com.google.android.gms.internal.common;

import java.util.NoSuchElementException;

/**
 * Bidirectional iterator over indices 0 to size, reading elements through OooO00o; OooO0o is the
 * cursor between two elements.
 */
public abstract class Oooo000_2 extends zzak {
    public final int OooO0o0;
    public int OooO0o;

    public Oooo000_2(int size, int position) {
        zzs.zzb(position, size, "index");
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
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // The cursor moves past the element before it is read, so nextIndex afterwards is one
        // higher.
        int i = this.OooO0o;
        this.OooO0o = i + 1;
        return OooO00o(i);
    }

    @Override
    public final int nextIndex() {
        return this.OooO0o;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // The cursor moves back before the read, so previous() returns the same element that
        // next() just returned.
        int i = this.OooO0o - 1;
        this.OooO0o = i;
        return OooO00o(i);
    }

    @Override
    public final int previousIndex() {
        // This is -1 when the cursor is at the start.
        return this.OooO0o - 1;
    }
}
