/*
 * An immutable value that holds a library name, a Firelog flag and a Firelog event type, with
 * equals, hashCode and toString all built from those three fields.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import app.plant.callback.TextHelpers;

public final class o0OO000 extends zzkr {
    public final String OooO00o;
    public final boolean OooO0O0;
    public final int OooO0OO;

    public o0OO000(String libraryName, boolean enableFirelog, int firelogEventType) {
        this.OooO00o = libraryName;
        this.OooO0O0 = enableFirelog;
        this.OooO0OO = firelogEventType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through the zzkr accessors, so it can equal any zzkr instance with the same
        // three values, not only instances of this class.
        if (obj instanceof zzkr) {
            zzkr other = (zzkr) obj;
            if (this.OooO00o.equals(other.zzb()) && this.OooO0O0 == other.zzc() && this.OooO0OO == other.zza()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in one field and multiplies by 1000003; the boolean contributes 1231 for
        // true and 1237 for false, as Boolean.hashCode does.
        return ((((this.OooO00o.hashCode() ^ 1000003) * 1000003) ^ (true != this.OooO0O0 ? 1237 : 1231)) * 1000003) ^ this.OooO0OO;
    }

    @Override
    public final String toString() {
        // The output reads MLKitLoggingOptions{libraryName=…, enableFirelog=…,
        // firelogEventType=…}, with the event type and closing brace added by the helper.
        return TextHelpers.appendIntAndString(new StringBuilder("MLKitLoggingOptions{libraryName=").append(this.OooO00o)
                .append(", enableFirelog=").append(this.OooO0O0).append(", firelogEventType="), this.OooO0OO, "}");
    }

    @Override
    public final int zza() {
        return this.OooO0OO;
    }

    @Override
    public final String zzb() {
        return this.OooO00o;
    }

    @Override
    public final boolean zzc() {
        return this.OooO0O0;
    }
}
