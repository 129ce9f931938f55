/*
 * Replays either onStart or onResume on the helper's delegate, chosen by the mode given to the
 * constructor. getType and dispatch both branch on that same mode, so the reported type always
 * matches the call made.
 */
package lifecycle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;

/**
 * Represents a deferred delegate onStart or onResume action.
 */
@SuppressWarnings({"javadoc"})
public final class LifecycleStartResumeAction implements LifecycleAction
{
    // Mode 0 means start; any other value, not only 1, means resume.
    public final int mode;
    public final DeferredLifecycleHelper helper;

    public LifecycleStartResumeAction(DeferredLifecycleHelper helper, int mode)
    {
        this.mode   = mode;
        this.helper = helper;
    }

    @Override
    public final int getType()
    {
        // Mode 0 gives type 4 and every other mode gives 5, which matches the resume branch in
        // dispatch.
        switch (this.mode)
        {
            case 0:
                return 4;
        }
 
        return 5;
    }

    @Override
    public final void dispatch()
    {
        switch (this.mode)
        {
            case 0:
                // The delegate is looked up afresh on each dispatch call.
                DeferredLifecycleHelper.zaa(this.helper).onStart();
                return;
            default:
                DeferredLifecycleHelper.zaa(this.helper).onResume();
                return;
        }
    }
}
