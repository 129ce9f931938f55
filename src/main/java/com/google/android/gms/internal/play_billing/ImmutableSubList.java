/*
 * Read-only list of length entries read from a shared array starting at offset. Index i maps to
 * slot offset + 2i.
 */
package com.google.android.gms.internal.play_billing;

import java.util.Objects;

public final class ImmutableSubList extends ImmutableList {
    public final transient Object[] elements;
    public final transient int length;
    public final transient int offset;

    public ImmutableSubList(Object[] elements, int offset, int length) {
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against length, not against the array size. With offset 1 and index
        // 2, the element read is elements[5].
        Preconditions.checkElementIndex(index, this.length, "index");
        // Entries are stored in pairs, so step two slots per index.
        Object element = this.elements[index + index + this.offset];
        // A null slot throws NullPointerException instead of being returned.
        Objects.requireNonNull(element);

        return element;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final boolean isPartialView() {
        // Always reports itself as a partial view of a larger array.
        return true;
    }
}
