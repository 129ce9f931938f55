/*
 * Maps long keys to values in a chained hash table whose entries hold the WeakReference objects
 * given to put. get, put and remove each turn the key into a bucket index the same way, then walk
 * that bucket's singly linked chain. put links new entries at the head of the chain and calls
 * resize once size passes threshold. resize moves the existing nodes into a larger array and
 * recomputes threshold, so buckets, capacity and threshold must stay in step, and capacity must be
 * above zero before any lookup.
 */
package app.weakcache;

import java.lang.ref.WeakReference;

public final class LongWeakHashMap {
    public LongWeakEntry[] buckets;
    public int capacity;
    public int threshold;
    public int size;

    public final Object get(long key) {
        // fold the 64-bit key into a non-negative int hash
        int hash = (((int) (key >>> 32)) ^ (int) key) & 0x7FFFFFFF;
        // Example: key 0x100000002 folds to 1 ^ 2 = 3, so with capacity 16 it lands in bucket 3;
        // the sign mask keeps the remainder non-negative.
        int index = hash % capacity;
        LongWeakEntry node = buckets[index];
        while (node != null) {
            if (node.key == key) {
                return node.value;
            }
            node = node.next;
        }
        return null;
    }

    public final void put(long key, WeakReference value) {
        int hash = (((int) (key >>> 32)) ^ (int) key) & 0x7FFFFFFF;
        int index = hash % capacity;
        LongWeakEntry node = buckets[index];
        // head is kept so a new entry can be placed in front of the existing chain.
        LongWeakEntry head = node;
        while (node != null) {
            if (node.key == key) {
                // An existing key is overwritten in place, leaving size unchanged.
                node.value = value;
                return;
            }
            node = node.next;
        }
        buckets[index] = new LongWeakEntry(key, value, head);
        size++;
        if (size > threshold) {
            resize(capacity * 2);
        }
    }

    public final void remove(long key) {
        int hash = (((int) (key >>> 32)) ^ (int) key) & 0x7FFFFFFF;
        int index = hash % capacity;
        LongWeakEntry node = buckets[index];
        LongWeakEntry prev = null;
        while (node != null) {
            LongWeakEntry next = node.next;
            if (node.key == key) {
                // Removing the first node of a chain must update the bucket slot itself.
                if (prev == null) {
                    buckets[index] = next;
                } else {
                    prev.next = next;
                }
                size--;
                return;
            }
            prev = node;
            node = next;
        }
    }

    public final void resize(int newCapacity) {
        LongWeakEntry[] newBuckets = new LongWeakEntry[newCapacity];
        LongWeakEntry[] oldBuckets = buckets;
        int oldLength = oldBuckets.length;
        for (int count = 0; count < oldLength; count++) {
            LongWeakEntry node = oldBuckets[count];
            while (node != null) {
                long key = node.key;
                int hash = (((int) (key >>> 32)) ^ (int) key) & 0x7FFFFFFF;
                int index = hash % newCapacity;
                LongWeakEntry next = node.next;
                // Nodes are relinked rather than copied, and each is placed at the head of its new
                // chain, so chain order is reversed.
                node.next = newBuckets[index];
                newBuckets[index] = node;
                node = next;
            }
        }
        buckets = newBuckets;
        capacity = newCapacity;
        // threshold exceeds capacity (32 gives 42), so chains average more than one entry before
        // the next doubling.
        threshold = newCapacity * 4 / 3;
    }
}
