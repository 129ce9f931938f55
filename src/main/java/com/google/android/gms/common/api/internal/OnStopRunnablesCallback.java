/*
 * Collects Runnables that run once when the lifecycle it is attached to stops. The constructor
 * registers this callback with the fragment under the "LifecycleObserverOnStop" tag, so building
 * one is enough to hook it up.
 */
package com.google.android.gms.common.api.internal;

import java.util.ArrayList;
import java.util.Iterator;

public final class OnStopRunnablesCallback extends LifecycleCallback {
    /**
     * Pending runnables; callers add to this list, and onStop replaces it.
     */
    public ArrayList runnables = new ArrayList();

    public OnStopRunnablesCallback(LifecycleFragment lifecycleFragment) {
        super(lifecycleFragment);
        this.mLifecycleFragment.addCallback("LifecycleObserverOnStop", this);
    }

    @Override // com.google.android.gms.common.api.internal.LifecycleCallback
    public final void onStop() {
        ArrayList arrayList;
        synchronized (this) {
            arrayList = this.runnables;
            // The list is swapped under the lock and run outside it, so runnables queued during
            // this pass wait for the next stop.
            this.runnables = new ArrayList();
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((Runnable) it.next()).run();
        }
    }
}
