package com.google.android.gms.internal.common;

/**
 * Holds one zzo value, which is final and set only at construction.
 */
public final class OooOOOO {
    public final zzo OooO00o;

    public OooOOOO(zzo value) {
        this.OooO00o = value;
    }
}
