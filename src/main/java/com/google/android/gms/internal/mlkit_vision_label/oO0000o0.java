/*
 * Map from keys to collections, backed by OooO0oO and tied to the owner OooOO0O_2 held in OooO0oo.
 * containsKey, get, equals, hashCode, size and toString use the backing map, while get wraps each
 * stored collection through owner.zzb and keySet comes from owner.zzq. The entry-set and values
 * views are created on first use and cached in the transient fields.
 */
package com.google.android.gms.internal.mlkit_vision_label;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class oO0000o0 extends AbstractMap {
    public final OooOO0O_2 OooO0oo;
    public final transient Map OooO0oO;

    public transient oO0000Oo OooO0o0;
    public transient Oooo0_2 OooO0o;

    public oO0000o0(OooOO0O_2 owner, Map map) {
        this.OooO0oo = owner;
        this.OooO0oO = map;
    }

    @Override
    public final void clear() {
        OooOO0O_2 owner = this.OooO0oo;
        Map ownerMap = OooOO0O_2.zzj(owner);
        Map map = this.OooO0oO;
        // If the backing map is the owner's own map from zzj, the owner's zzn clears it. Otherwise
        // an OooO0OO_2 iterator over this map is passed to zzbi.zza.
        if (map == ownerMap) {
            owner.zzn();
            return;
        }
        zzbi.zza(new OooO0OO_2(this));
    }

    @Override
    public final boolean containsKey(Object key) {
        return zzbq.zzb(this.OooO0oO, key);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || this.OooO0oO.equals(other);
    }

    @Override
    public final Object get(Object key) {
        // A null lookup result returns null before owner.zzb is called. Otherwise the stored
        // collection is wrapped for the key.
        Collection collection = (Collection) zzbq.zza(this.OooO0oO, key);
        if (collection == null) {
            return null;
        }
        return this.OooO0oo.zzb(key, collection);
    }

    @Override
    public final int hashCode() {
        return this.OooO0oO.hashCode();
    }

    @Override
    public final Set keySet() {
        return this.OooO0oo.zzq();
    }

    @Override
    public final Object remove(Object key) {
        // Copies the removed collection into a fresh one from owner.zza(), passes its size to
        // OooOO0O_2.zzg, then clears the original and returns the copy. Clearing must come last,
        // or the copy and the count would both be empty. For example, a key with 3 values returns
        // a new 3-element collection and passes 3 to zzg.
        Collection collection = (Collection) this.OooO0oO.remove(key);
        if (collection == null) {
            return null;
        }
        OooOO0O_2 owner = this.OooO0oo;
        Collection collection2 = owner.zza();
        collection2.addAll(collection);
        OooOO0O_2.zzg(owner, collection.size());
        collection.clear();
        return collection2;
    }

    @Override
    public final int size() {
        return this.OooO0oO.size();
    }

    @Override
    public final String toString() {
        return this.OooO0oO.toString();
    }

    public final Set OooO00o() {
        // Creates the entry-set view on first call and returns the same cached instance
        // afterwards.
        oO0000Oo set = this.OooO0o0;
        if (set != null) {
            return set;
        }
        set = new oO0000Oo(this);
        this.OooO0o0 = set;
        return set;
    }

    @Override
    public final Set entrySet() {
        return OooO00o();
    }

    public final Collection OooO0O0() {
        Oooo0_2 collection = this.OooO0o;
        if (collection != null) {
            return collection;
        }
        collection = new Oooo0_2(this);
        this.OooO0o = collection;
        return collection;
    }

    @Override
    public final Collection values() {
        return OooO0O0();
    }
}
