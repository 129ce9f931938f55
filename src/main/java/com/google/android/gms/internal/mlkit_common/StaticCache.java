/*
 * Holds one raw-typed HashMap in a static field, shared by every caller.
 */
package com.google.android.gms.internal.mlkit_common;

import java.util.HashMap;

public abstract class StaticCache {
   public static final HashMap cache = new HashMap<>();
}
