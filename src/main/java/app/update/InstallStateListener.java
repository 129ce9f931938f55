/*
 * Passes every install-state update to the delegate first, then, for statuses 0, 5, 6 and 11,
 * invokes onComplete with this listener as its argument.
 */
package app.update;

import helper.AppUpdateStateListener;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import kotlin.jvm.internal.Intrinsics;

import callback.Invocable;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final Invocable onComplete;
    public final InstallStateUpdatedListener delegate;


    public InstallStateListener(AppUpdateStateListener delegate, CompletionCallback onComplete) {
        this.delegate = delegate;
        this.onComplete = onComplete;
    }

    public final void onStateUpdate(Object state) {
        InstallState state2 = (InstallState) state;
        // A null state throws here before the delegate sees it; an argument that is not an
        // InstallState has already failed the cast above.
        Intrinsics.checkNotNullParameter(state2, "state");
        delegate.onStateUpdate(state2);
        // Statuses after which no further updates are expected
        switch (state2.installStatus()) {
            case 0:
            case 5:
            case 6:
            case 11:
                onComplete.invoke(this);
        }
    }

}
