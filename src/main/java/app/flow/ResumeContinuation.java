/*
 * Continuation bound to one SubscriptionAdapter, whose getContext reports the context given at
 * construction; resuming wraps that subscription in an InstallDayHelper and passes both to
 * BitmapCopier.start.
 */
package app.flow;

import app.util.BitmapCopier;

import app.coroutine.Continuation2;
import app.coroutine.CoroutineContext;

/**
 * Continuation that, when resumed, starts an {@link InstallDayHelper} for its subscription.
 */
public final class ResumeContinuation implements Continuation2 {
    public final CoroutineContext context;
    public final SubscriptionAdapter subscription;

    public ResumeContinuation(CoroutineContext context, SubscriptionAdapter subscription) {
        this.context = context;
        this.subscription = subscription;
    }

    @Override
    public CoroutineContext getContext() {
        return this.context;
    }

    /**
     * The result is never read, so success and failure resumes take the same path.
     */
    @Override
    public void resumeWith(Object result) {
        SubscriptionAdapter captured = this.subscription;
        InstallDayHelper helper = new InstallDayHelper(captured);
        BitmapCopier.start(helper, captured);
    }
}
