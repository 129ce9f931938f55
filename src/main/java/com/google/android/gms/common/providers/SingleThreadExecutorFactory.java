/*
 * Creates single-threaded scheduled executors for PooledExecutorsProvider, calling zzh.zza()
 * first.
 */
package com.google.android.gms.common.providers;

import com.google.android.gms.internal.common.zzh;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class SingleThreadExecutorFactory implements PooledExecutorsProvider.PooledExecutorFactory {
   @Override
   public final ScheduledExecutorService newSingleThreadScheduledExecutor() {
      zzh.zza();
      // The unconfigurable wrapper stops callers from casting back to resize the one-thread pool.
      return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1));
   }
}
