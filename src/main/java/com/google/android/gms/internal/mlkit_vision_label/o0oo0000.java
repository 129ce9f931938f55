/*
 * Builder for an ooo0Oo0 from a library name, a firelog flag and an event type. Each of zza and
 * zzb stores its value, sets one bit in OooO0Oo and returns this. zzd builds the result only when
 * both bits are set and the name is non-null.
 */
package com.google.android.gms.internal.mlkit_vision_label;

public final class o0oo0000 extends zzng {
    /**
     * Library name. It is public and assigned directly, since no setter in this class writes it.
     */
    public String OooO00o;
    public boolean OooO0O0;
    public int OooO0OO;
    // Bit 1: enableFirelog set, bit 2: firelogEventType set
    public byte OooO0Oo;

    @Override
    public final zzng zza(boolean isFirelogEnable) {
        this.OooO0O0 = isFirelogEnable;
        this.OooO0Oo = (byte) (this.OooO0Oo | 1);
        return this;
    }

    @Override
    public final zzng zzb(int eventType) {
        this.OooO0OO = eventType;
        this.OooO0Oo = (byte) (this.OooO0Oo | 2);
        return this;
    }

    @Override
    public final zznh zzd() {
        // The value 3 means both bit 1 (zza called) and bit 2 (zzb called) are set.
        if (this.OooO0Oo == 3) {
            String libraryName = this.OooO00o;
            if (libraryName != null) {
                return new ooo0Oo0(libraryName, this.OooO0O0, this.OooO0OO);
            }
        }
        // Lists every missing property in the message. For example, calling only zza with a null
        // name gives "Missing required properties: libraryName firelogEventType".
        StringBuilder stringBuilder = new StringBuilder();
        if (this.OooO00o == null) {
            stringBuilder.append(" libraryName");
        }
        if ((this.OooO0Oo & 1) == 0) {
            stringBuilder.append(" enableFirelog");
        }
        if ((this.OooO0Oo & 2) == 0) {
            stringBuilder.append(" firelogEventType");
        }
        throw new IllegalStateException("Missing required properties:".concat(stringBuilder.toString()));
    }
}
