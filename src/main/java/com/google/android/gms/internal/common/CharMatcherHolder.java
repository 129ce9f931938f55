/*
 * Holds one zzo value in a public final field set once by the constructor.
 */
package com.google.android.gms.internal.common;

public final class CharMatcherHolder {
    public final zzo matcher;

    public CharMatcherHolder(zzo value) {
        this.matcher = value;
    }
}
