package com.google.common.reflect;

/**
 * X is never used directly; the flag below reads its declared type variable reflectively.
 */
public abstract class o0000oo_2<X> {
    // Set when this class's own type parameter does not equal the variable built by o0000OO0 for the same name.
    public static final boolean OooO00o = !o0000oo_2.class.getTypeParameters()[0]
            .equals(o0000OO0.OooO0o0(o0000oo_2.class, "X"));
}
