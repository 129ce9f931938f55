/*
 * Holds a static volatile zzh that is set to an AppExecutorHub at class load; both static methods
 * do nothing.
 */
package com.google.android.gms.internal.ads_identifier;

import helper.AppExecutorHub;

import android.annotation.TargetApi;

public final class zzi {
   private static volatile zzh zza;

   static {
      zza = new AppExecutorHub(19, null);
   }

   @TargetApi(28)
   public static void zza() {
   }

   public static void zzb(int value) {
   }
}
