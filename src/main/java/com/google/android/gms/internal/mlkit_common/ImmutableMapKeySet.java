/*
 * Read-only key set backed by two inputs: the map answers contains and size, and the list given at
 * construction serves iteration and array copying. Results stay consistent only while the list
 * holds exactly the map's keys.
 */
package com.google.android.gms.internal.mlkit_common;

import java.util.Iterator;

public final class ImmutableMapKeySet extends ImmutableCollection2 {
    public final transient ImmutableList2 list;
    public final transient ImmutableMap2 map;

    public ImmutableMapKeySet(ImmutableMap2 immutableMap2, RegularImmutableList regularImmutableList) {
        this.map = immutableMap2;
        this.list = regularImmutableList;
    }

    @Override
    public final boolean contains(Object obj) {
        // A key counts as present only when the map's get returns non-null.
        return this.map.get(obj) != null;
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final Iterator iterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final int copyIntoArray(Object[] objArr, int i) {
        return this.list.copyIntoArray(objArr, i);
    }

    @Override
    public final UnmodifiableListIterator listIterator() {
        return this.list.listIterator(0);
    }
}
