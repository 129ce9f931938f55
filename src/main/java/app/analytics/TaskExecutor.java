/*
 * A ThreadPoolExecutor whose execute passes each command through zzcy.zza().zza before queuing, so
 * the pool runs the returned Runnable rather than the caller's original.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.zzcy;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor extends ThreadPoolExecutor {

	public final void execute(Runnable command) {
		super.execute(zzcy.zza().zza(command));
	}

	public TaskExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue workQueue) {
		super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
	}
}
