/*
 * Supplies the LazyInstanceMap factory: create turns a zzmj options key into a zzmq. It takes the
 * application context and SharedPrefManager from the MlKitContext singleton and wraps the options
 * in a zzmk delegate. The zzmq is named by the options' zzb value.
 */
package com.google.android.gms.internal.mlkit_common;

import android.content.Context;

import com.google.mlkit.common.sdkinternal.LazyInstanceMap;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

public final class o0OOO0OO extends LazyInstanceMap {
   public o0OOO0OO() {
   }

   @Override
   public final Object create(Object key) {
      // Keys must be zzmj; any other key fails this cast with ClassCastException.
      zzmj options = (zzmj)key;
      MlKitContext mlKitContext = MlKitContext.getInstance();
      Context appContext = MlKitContext.getInstance().getApplicationContext();
      zzmk delegate = new zzmk(appContext, options);
      String name = options.zzb();
      return new zzmq(
         mlKitContext.getApplicationContext(), mlKitContext.get(SharedPrefManager.class), delegate, name
      );
   }
}
