/*
 * Captures a Bundle so that onCreate can be replayed later on the delegate the helper supplies;
 * dispatch looks that delegate up only when it runs, not when the action is built.
 */
package lifecycle;

import android.os.Bundle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

/**
 * Represents a deferred delegate onCreate action.
 */
@SuppressWarnings({"javadoc"})
public final class LifecycleCreateAction implements LifecycleAction
{
    public final DeferredLifecycleHelper helper;
    public final Bundle bundle;

    public LifecycleCreateAction(DeferredLifecycleHelper helper, Bundle bundle)
    {
        this.helper = helper;
        this.bundle = bundle;
    }

    @Override
    public final int getType()
    {
        // Type code 1 marks a create action; the other actions shown use 0 for inflate and 4 or 5
        // for start and resume.
        return 1;
    }

    @Override
    public final void dispatch()
    {
        // A null delegate here would throw on the onCreate call below.
        LifecycleDelegate delegate = DeferredLifecycleHelper.zaa(helper);
        delegate.onCreate(this.bundle);
    }
}
