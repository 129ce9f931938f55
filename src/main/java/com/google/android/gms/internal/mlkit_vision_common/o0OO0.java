/*
 * A list view of an o0OO0O0 map's entries: get builds a fresh immutable entry from the map's
 * backing array for each index, and size reads the map's count field on every call.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.util.AbstractMap;

public final class o0OO0 extends zzp {
    public final o0OO0O0 OooO0o0;

    public o0OO0(o0OO0O0 map) {
        this.OooO0o0 = map;
    }

    @Override
    public final Object get(int i) {
        o0OO0O0 backingMap = this.OooO0o0;
        zzf.zza(i, backingMap.OooO0oO, "index");
        // Keys and values are stored interleaved in one array.
        int keyIndex = i + i;
        // Entry i uses slots 2i and 2i+1, so i = 2 reads the key at slot 4 and the value at slot
        // 5.
        Object key = backingMap.OooO0o[keyIndex];
        // Calling getClass on a null key or value throws NullPointerException before any entry is
        // built.
        key.getClass();
        Object value = backingMap.OooO0o[keyIndex + 1];
        value.getClass();
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override
    public final int size() {
        return this.OooO0o0.OooO0oO;
    }
}
