/*
 * Declares an abstract class with no members, so it holds no state.
 */
package com.google.android.gms.internal.mlkit_common;

public abstract class o0OOOO0o {
}
