/*
 * Stores an Activity and two Bundles so that onInflate can be replayed later on the delegate
 * obtained from the helper; dispatch passes all three through in the same order and unchanged.
 */
package lifecycle;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

/**
 * Represents a deferred delegate onInflate action.
 */
@SuppressWarnings({"javadoc"})
public final class LifecycleInflateAction implements LifecycleAction
{
    public final DeferredLifecycleHelper helper;
    public final Activity activity;
    // Passed as the second onInflate argument, while bundle goes third, so swapping the two fields
    // would swap the arguments.
    public final Bundle savedState;
    public final Bundle bundle;

    public LifecycleInflateAction(
            DeferredLifecycleHelper helper,
            Activity activity,
            Bundle savedState,
            Bundle bundle
    )
    {
        this.helper     = helper;
        this.activity   = activity;
        this.savedState = savedState;
        this.bundle     = bundle;
    }

    @Override
    public final int getType()
    {
        // Type code 0 marks an inflate action, unlike 1 for create and 4 or 5 for start and
        // resume.
        return 0;
    }

    @Override
    public final void dispatch()
    {
        // The delegate is fetched at dispatch time, so one that appears after construction is
        // still used.
        LifecycleDelegate delegate = DeferredLifecycleHelper.zaa(helper);
        delegate.onInflate(this.activity, this.savedState, this.bundle);
    }
}
