/*
 * Immutable value holding a library name, a flag and an int, read through zzb, zzc and zza. equals
 * accepts any zzmj and compares through its accessors, and hashCode and toString combine the same
 * three fields.
 */
package com.google.android.gms.internal.mlkit_common;

import app.plant.callback.TextHelpers;

public final class o0OO0oO0 extends zzmj {
    public final boolean OooO0O0;
    public final int OooO0OO;
    public final String OooO00o;
    @Override
    public final String zzb() {
        return this.OooO00o;
    }

    @Override
    public final boolean zzc() {
        return this.OooO0O0;
    }

    @Override
    public final int zza() {
        return this.OooO0OO;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof zzmj) {
            final zzmj loggingOptions = (zzmj) o;
            // OooO00o must be non-null here; o0OO0o constructs this only after checking it.
            return this.OooO00o.equals(loggingOptions.zzb()) && this.OooO0O0 == loggingOptions.zzc() && this.OooO0OO == loggingOptions.zza();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields with XOR and multiplication by 1000003, which 0xF4243 also equals. The
        // flag contributes 1231 for true and 1237 for false, as Boolean.hashCode does. Example:
        // flag true and int 5 give ((h ^ 1000003) * 1000003 ^ 1231) * 1000003 ^ 5, with h the
        // name's hash.
        return ((this.OooO00o.hashCode() ^ 0xF4243) * 1000003 ^ (true != this.OooO0O0 ? 1237 : 1231)) * 1000003 ^ this.OooO0OO;
    }

    @Override
    public final String toString() {
        final int firelogEventType = this.OooO0OO;
        final StringBuilder sb = new StringBuilder("MLKitLoggingOptions{libraryName=");
        sb.append(this.OooO00o);
        sb.append(", enableFirelog=");
        sb.append(this.OooO0O0);
        sb.append(", firelogEventType=");
        return TextHelpers.appendIntAndString(sb, firelogEventType, "}");
    }

    public o0OO0oO0(final String libraryName, final boolean enableFirelog, final int firelogEventType) {
        this.OooO00o = libraryName;
        this.OooO0O0 = enableFirelog;
        this.OooO0OO = firelogEventType;
    }
}
