/*
 * Specializes OooOO0O_2 for List values. zzc casts zzh's result for a key to List, and zzb casts
 * the collection to List before calling zzi with a null third argument.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import java.util.Collection;
import java.util.List;

public abstract class oO0000O extends OooOO0O_2 implements zzbj {
    public oO0000O(o000oOoO_2 delegate) {
        super(delegate);
    }

    @Override
    public final List zzc(Object key) {
        // A non-List result fails here with ClassCastException.
        return (List) zzh(key);
    }

    @Override
    public final Collection zzb(Object key, Collection collection) {
        return zzi(key, (List) collection, null);
    }
}
