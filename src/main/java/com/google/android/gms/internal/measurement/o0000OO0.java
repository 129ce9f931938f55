/*
 * A shared zzjo that accepts an int exactly when zzfi.zza.zze.zza maps it to a non-null value.
 */
package com.google.android.gms.internal.measurement;

public final class o0000OO0 implements zzjo {
    public static final o0000OO0 OooO00o = new o0000OO0();

    @Override // com.google.android.gms.internal.measurement.zzjo
    public final boolean zza(int i) {
        return zzfi.zza.zze.zza(i) != null;
    }
}
