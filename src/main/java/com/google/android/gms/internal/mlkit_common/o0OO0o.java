/*
 * Accumulates a name, a flag and an int, from which zzd builds an immutable o0OO0oO0. zza and zzb
 * each store their value and set one bit in OooO0Oo. zzd builds only when both bits are set and
 * OooO00o is non-null.
 */
package com.google.android.gms.internal.mlkit_common;

public final class o0OO0o extends zzmi {
    public boolean OooO0O0;
    public int OooO0OO;
    // Bit 1: enableFirelog set, bit 2: firelogEventType set.
    public byte OooO0Oo;
    public String OooO00o;
    public o0OO0o() {
    }

    @Override
    public final zzmj zzd() {
        // Value 3 means both zza and zzb have run; any other value falls through to the error
        // report.
        if (this.OooO0Oo == 3) {
            final String libraryName = this.OooO00o;
            if (libraryName != null) {
                return new o0OO0oO0(libraryName, this.OooO0O0, this.OooO0OO);
            }
        }
        final StringBuilder sb = new StringBuilder();
        if (this.OooO00o == null) {
            sb.append(" libraryName");
        }
        if ((this.OooO0Oo & 0x1) == 0x0) {
            sb.append(" enableFirelog");
        }
        if ((this.OooO0Oo & 0x2) == 0x0) {
            sb.append(" firelogEventType");
        }
        // Example: after only zza(true), with OooO00o still null, the message is "Missing required
        // properties: libraryName firelogEventType".
        throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
    }

    @Override
    public final zzmi zza(final boolean enableFirelog) {
        this.OooO0O0 = enableFirelog;
        this.OooO0Oo = (byte)(OooO0Oo | 0x1);
        return this;
    }

    @Override
    public final zzmi zzb(final int n) {
        this.OooO0OO = n;
        this.OooO0Oo |= 0x2;
        return this;
    }
}
