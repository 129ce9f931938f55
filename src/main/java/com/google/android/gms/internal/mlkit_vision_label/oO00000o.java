/*
 * Bidirectional list iterator over positions 0 to OooO0o0 - 1, where subclasses supply the element
 * for an index through OooO00o(int). OooO0o is the cursor. next reads at the cursor and then
 * advances it, while previous steps back first and then reads. Calling next and then previous
 * therefore returns the same element twice.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import java.util.NoSuchElementException;

public abstract class oO00000o extends zzce {
    /**
     * Fixed end bound. hasNext is false once the cursor reaches it.
     */
    public final int OooO0o0;
    public int OooO0o;

    public oO00000o(int size, int position) {
        zzs.zzb(position, size, "index");
        this.OooO0o0 = size;
        this.OooO0o = position;
    }

    public abstract Object OooO00o(int index);

    @Override
    public final boolean hasNext() {
        return OooO0o < OooO0o0;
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
        // Advances the cursor before calling OooO00o, so the cursor has already moved on even if
        // the subclass lookup throws.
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
        int i = this.OooO0o - 1;
        this.OooO0o = i;
        return OooO00o(i);
    }

    @Override
    public final int previousIndex() {
        return this.OooO0o - 1;
    }
}
