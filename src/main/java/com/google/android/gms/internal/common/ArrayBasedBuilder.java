package com.google.android.gms.internal.common;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Arrays;

/**
 * Base for appenders that hold elements in contents; count is the number of filled slots and is
 * always the next free index.
 */
public abstract class ArrayBasedBuilder extends zzab {

    // Set while the backing array is shared, so it is copied before the next write.
    boolean forceCopy;
    Object[] contents = new Object[4];
    int count = 0;

    // Appends an element, growing or un-sharing the backing array first when needed.
    @CanIgnoreReturnValue
    public final ArrayBasedBuilder add(Object obj) {
        // Rejects null up front with a NullPointerException, before any array is grown or copied.
        obj.getClass();
        int size = this.count + 1;
        Object[] current = this.contents;
        int length = current.length;
        if (length < size) {
            // Grows by about half plus one, e.g. a length of 4 becomes 4 + 2 + 1 = 7.
            int i = length + (length >> 1) + 1;
            if (i < size) {
                int highestOneBit = Integer.highestOneBit(this.count);
                i = highestOneBit + highestOneBit;
            }
            // If the size arithmetic overflowed to a negative value, the capacity is clamped to
            // Integer.MAX_VALUE.
            this.contents = Arrays.copyOf(current, i < 0 ? Integer.MAX_VALUE : i);
            // A freshly copied array is owned by this builder alone, so the sharing flag is
            // cleared.
            this.forceCopy = false;
        } else if (this.forceCopy) {
            // Copies the shared array before writing, so other holders of the old array never see
            // the new element.
            this.contents = (Object[]) current.clone();
            this.forceCopy = false;
        }
        this.contents[this.count++] = obj;
        return this;
    }
}
