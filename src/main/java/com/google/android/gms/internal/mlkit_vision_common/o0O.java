/*
 * Builder subclass of zzkq that gathers a library name, a firelog flag and an event type, and zzd
 * turns them into an o0OO000. zza and zzb each store their value and set one bit in OooO0Oo. zzd
 * needs both bits and a non-null OooO00o, and otherwise throws IllegalStateException naming each
 * missing property.
 */
package com.google.android.gms.internal.mlkit_vision_common;

public final class o0O extends zzkq {
    /**
     * The library name, which no method here sets; zzd reads it directly and requires it to be
     * non-null.
     */
    public String OooO00o;
    public boolean OooO0O0;
    public int OooO0OO;
    // bit 0: enableFirelog set, bit 1: firelogEventType set
    public byte OooO0Oo;

    @Override // com.google.android.gms.internal.mlkit_vision_common.zzkq
    public final zzkq zza(boolean enable) {
        // Setting bit 0 marks enableFirelog as given.
        this.OooO0O0 = enable;
        this.OooO0Oo = (byte) (this.OooO0Oo | 1);
        // Returning this lets the setters be chained.
        return this;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_common.zzkq
    public final zzkq zzb(int eventType) {
        // Setting bit 1 marks firelogEventType as given.
        this.OooO0OO = eventType;
        this.OooO0Oo = (byte) (this.OooO0Oo | 2);
        return this;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_common.zzkq
    public final zzkr zzd() {
        String str;
        // The mask must equal exactly 3. Because of short-circuiting, str is assigned only when it
        // does. For example, calling only zza with a null name gives mask 1, and the message is
        // "Missing required properties: libraryName firelogEventType".
        if (this.OooO0Oo != 3 || (str = this.OooO00o) == null) {
            StringBuilder sb = new StringBuilder();
            if (this.OooO00o == null) {
                sb.append(" libraryName");
            }
            if ((this.OooO0Oo & 1) == 0) {
                sb.append(" enableFirelog");
            }
            if ((this.OooO0Oo & 2) == 0) {
                sb.append(" firelogEventType");
            }
            throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
        }
        // Reached only when all three values are present; str holds the non-null name read in the
        // condition.
        return new o0OO000(str, this.OooO0O0, this.OooO0OO);
    }
}
