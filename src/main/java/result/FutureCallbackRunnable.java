/*
 * Stores an o0O00O0o, an ImmutableList and an index so that the call using them can be handed
 * around as a Runnable, for example to an Executor.
 */
package result;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.o0O00O0o;

public final class FutureCallbackRunnable implements Runnable {
    public final Object target;

    public final Object items;
    public final int mode;

    public FutureCallbackRunnable(o0O00O0o future, ImmutableList list, int index) {
        super();
        target = future;
        items = list;
        mode = index;
    }

    @Override public void run() {
        // Passes the three stored values, cast back to their constructor types, to
        // o0O00O0o.OooO00o unchanged.
        o0O00O0o.OooO00o((o0O00O0o)target, (ImmutableList)items, mode);
    }
}
