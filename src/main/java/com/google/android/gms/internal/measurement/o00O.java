/*
 * Adapts zzjk.zzd objects for o00OOOO0. OooO0o returns the object's zzc field, and OooOoo0 calls
 * OooOO0 on that same field. Both Map.Entry methods pass the key to TextHelpers.checkIsNull and
 * then throw NoSuchMethodError. OooO0oO throws NoSuchMethodError directly.
 */
package com.google.android.gms.internal.measurement;

import java.util.Map;

import app.plant.callback.TextHelpers;

public final class o00O extends o00OOOO0 {
    @Override // com.google.android.gms.internal.measurement.o00OOOO0
    public final o00OO00O OooO0o(Object obj) {
        // Any argument other than a zzjk.zzd fails this cast with ClassCastException.
        return ((zzjk.zzd) obj).zzc;
    }

    @Override // com.google.android.gms.internal.measurement.o00OOOO0
    public final int OooO0o0(Map.Entry entry) {
        TextHelpers.checkIsNull(entry.getKey());
        throw new NoSuchMethodError();
    }

    @Override // com.google.android.gms.internal.measurement.o00OOOO0
    public final void OooOOO(Map.Entry entry) {
        TextHelpers.checkIsNull(entry.getKey());
        throw new NoSuchMethodError();
    }

    @Override // com.google.android.gms.internal.measurement.o00OOOO0
    public final void OooOoo0(Object obj) {
        ((zzjk.zzd) obj).zzc.OooOO0();
    }

    @Override // com.google.android.gms.internal.measurement.o00OOOO0
    public final Object OooO0oO(zzjk.zzf zzf) {
        throw new NoSuchMethodError();
    }
}
