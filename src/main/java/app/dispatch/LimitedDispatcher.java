package app.dispatch;

import app.executor.TaskDispatcher;

import app.coroutine.CoroutineContext;

/**
 * Dispatcher that hands its tasks to a backing {@link CoreScheduler};
 * yielded tasks are passed with their flag set.
 */
public abstract class LimitedDispatcher extends TaskDispatcher {
    public final CoreScheduler scheduler;

    public LimitedDispatcher(int corePoolSize, int maxPoolSize, long idleTimeout, String schedulerName) {
        super();
        // Each instance owns its own scheduler, built from the given pool sizes, timeout and name.
        this.scheduler = new CoreScheduler(corePoolSize, maxPoolSize, idleTimeout, schedulerName);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        CoreScheduler.dispatch(this.scheduler, block, false, 6);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable block) {
        // Same scheduler as dispatch, but the flag is true and the last argument is 2, not 6.
        CoreScheduler.dispatch(this.scheduler, block, true, 2);
    }
}
