/*
 * Supplies the cursor arithmetic of a list iterator over a fixed range and leaves element access
 * to subclasses through get. next reads at the cursor and then moves it forward, while previous
 * moves it back first and then reads. A next followed by a previous therefore returns the same
 * element twice. size never changes after construction, so the range cannot grow while iterating.
 */
package com.google.android.gms.internal.common;

import java.util.NoSuchElementException;

/**
 * Bidirectional iterator over indices 0 to size, reading elements through get; position is the
 * cursor between two elements.
 */
public abstract class IndexedListIterator extends zzak {
    public final int size;
    public int position;

    /**
     * The starting position is checked against size by zzs.zzb under the label "index" before any
     * field is assigned.
     */
    public IndexedListIterator(int size, int position) {
        zzs.zzb(position, size, "index");
        this.size = size;
        this.position = position;
    }

    public abstract Object get(int index);

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // With size 3 and position 0, next returns get(0) and leaves position at 1; a following
        // previous moves it back to 0 and returns get(0) again.
        int i = this.position;
        this.position = i + 1;
        return get(i);
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = this.position - 1;
        this.position = i;
        return get(i);
    }

    @Override
    public final int previousIndex() {
        // Gives -1 at the start of the range, the same point where hasPrevious is false.
        return this.position - 1;
    }
}
