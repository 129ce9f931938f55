/*
 * Keeps one shared zaq, initialized from a private AppEvent constant, and zaa returns its current
 * value.
 */
package com.google.android.gms.internal.base;

import com.google.common.reflect.AppEvent;

public final class zat {
   private static final zaq zaa = new AppEvent(null);
   private static volatile zaq zab;

   static {
      zab = zat.zaa;
   }

   public static zaq zaa() {
      return zab;
   }
}
