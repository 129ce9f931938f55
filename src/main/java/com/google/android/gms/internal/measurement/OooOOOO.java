/*
 * Writes a value under a fixed key, choosing the target by kind. Kind 0 creates a child of the
 * scope through zza, stores the value there with zzb and returns the child. Any other kind stores
 * it on the scope itself with zza and returns that scope.
 */
package com.google.android.gms.internal.measurement;

public final class OooOOOO implements OooOo_2 {
    public final int OooO0o0;
    public final zzh OooO0o;
    public final String OooO0oO;

    public OooOOOO(zzh scope, String key, int kind) {
        this.OooO0o0 = kind;
        this.OooO0o = scope;
        this.OooO0oO = key;
    }

    @Override // com.google.android.gms.internal.measurement.OooOo_2
    public final zzh OooO0O0(zzaq value) {
        switch (OooO0o0) {
            case 0:
                zzh scope = this.OooO0o;
                zzh child = scope.zza();
                child.zzb(this.OooO0oO, value);
                return child;
            default:
                this.OooO0o.zza(this.OooO0oO, value);
                return this.OooO0o;
        }
    }
}
