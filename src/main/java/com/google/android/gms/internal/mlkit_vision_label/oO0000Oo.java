/*
 * Entry-set view over an oO0000o0 whose values are collections. size and contains read the backing
 * map OooO0oO, isEmpty reads the map itself and iteration uses OooO0OO_2. Removals go through the
 * owning OooOO0O_2. clear empties the whole map. removeAll and retainAll first try their default
 * paths and fall back to key-based work when those throw UnsupportedOperationException.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import app.plant.callback.TextHelpers;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public final class oO0000Oo extends oo0o0Oo_2 {
    /**
     * The map this view reads from and writes through. Nothing is stored in the view itself.
     */
    public final oO0000o0 OooO0o;

    public oO0000Oo(oO0000o0 map) {
        super(0);
        this.OooO0o = map;
    }

    public final void OooO00o() {
        oO0000o0 multimapMap = this.OooO0o;
        multimapMap.clear();
    }

    @Override
    public final void clear() {
        OooO00o();
    }

    public final int OooO0Oo() {
        return this.OooO0o.OooO0oO.size();
    }

    @Override
    public final int size() {
        return OooO0Oo();
    }

    @Override
    public final Iterator iterator() {
        return new OooO0OO_2(this.OooO0o);
    }

    /**
     * Delegates to the backing map's entrySet. A ClassCastException or NullPointerException from
     * an odd or null argument is reported as "not contained" instead of being thrown.
     */
    @Override
    public final boolean contains(Object entry) {
        Collection entrySet = this.OooO0o.OooO0oO.entrySet();
        entrySet.getClass();
        try {
            return entrySet.contains(entry);
        } catch (ClassCastException e) {
            return false;
        } catch (NullPointerException e) {
            return false;
        }
    }

    @Override
    public final boolean remove(Object object) {
        // Only an entry found by contains is removed. The key is then removed through
        // OooOO0O_2.zzm on the owner, not from the backing map directly.
        if (!contains(object)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) object;
        entry.getClass();
        OooOO0O_2.zzm(this.OooO0o.OooO0oo, entry.getKey());
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return this.OooO0o.isEmpty();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return OooO0O0(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        return OooO0OO(collection);
    }

    public final boolean OooO0O0(Collection collection) {
        // Rejects a null collection up front with NullPointerException. If zzcb.zzb throws
        // UnsupportedOperationException, the work is retried with zzcb.zzc over the collection's
        // iterator.
        collection.getClass();
        try {
            return zzcb.zzb(this, collection);
        } catch (UnsupportedOperationException e) {
            return zzcb.zzc(this, collection.iterator());
        }
    }

    public final boolean OooO0OO(Collection collection) {
        // The inherited retainAll is tried first. The fallback collects the keys of matching
        // entries and retains only those keys in the owner.
        collection.getClass();
        try {
            return super.retainAll(collection);
        } catch (UnsupportedOperationException e) {
            // Sizes the key set so that it holds the expected keys without growing
            int size = collection.size();
            // For 0 to 2 elements the capacity is size + 1, so 2 gives 3. A negative size is
            // rejected with IllegalArgumentException.
            if (size < 3) {
                if (size >= 0) {
                    size++;
                } else {
                    throw new IllegalArgumentException(TextHelpers.concatWithInt("expectedSize cannot be negative but was: ", size));
                }
            } else if (size < 1073741824) {
                // Divides by HashSet's default 0.75 load factor and rounds up. For example, 4
                // elements give ceil(5.33) = 6.
                size = (int) Math.ceil(size / 0.75);
            } else {
                // From 1073741824 elements upwards the capacity is set to Integer.MAX_VALUE.
                size = Integer.MAX_VALUE;
            }
            Collection<Object> multimapKeys = new HashSet(size);
            for (Object next : collection) {
                // Only elements that are Map.Entry objects present in this set contribute their
                // key. All other elements are ignored.
                if (contains(next) && (next instanceof Map.Entry)) {
                    multimapKeys.add(((Map.Entry) next).getKey());
                }
            }
            // Retains the gathered keys in the owner's key set from zzq(). The boolean result of
            // that call is returned.
            return this.OooO0o.OooO0oo.zzq().retainAll(multimapKeys);
        }
    }
}
