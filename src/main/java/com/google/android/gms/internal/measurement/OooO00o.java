/*
 * A named zzal function whose zza ignores its scope and arguments. It returns a new zzai holding
 * 0.0 when kind is 0 and returns itself for any other kind.
 */
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class OooO00o extends zzal {
    public final int OooO0o0;

    public OooO00o(String functionName, int kind) {
        super(functionName);
        this.OooO0o0 = kind;
    }

    @Override
    public final zzaq zza(zzh zzh, List list) {
        switch (OooO0o0) {
            case 0:
                return new zzai(0.0d);
            default:
                return this;
        }
    }
}
