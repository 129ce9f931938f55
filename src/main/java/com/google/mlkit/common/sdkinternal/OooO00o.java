/*
 * Ties a cleanup action to a phantom-reachable object: the reference is registered with a queue
 * and a shared set, and clean runs the action at most once.
 */
package com.google.mlkit.common.sdkinternal;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/** A {@link Cleaner.Cleanable} implementation that is a {@link PhantomReference}. */
public final class OooO00o extends PhantomReference<Object> implements Cleaner.Cleanable {
  public final Set<OooO00o> OooO0o0;
  public final Runnable OooO0o;

  public OooO00o(
      Object referent,
      ReferenceQueue<? super Object> queue,
      Set<OooO00o> cleanables,
      Runnable action) {
    super(referent, queue);
    this.OooO0o0 = cleanables;
    this.OooO0o = action;
  }

  @Override
  public final void clean() {
    // Only a call that still finds this reference in the shared set goes on, so a second call to
    // clean does nothing.
    if (OooO0o0.remove(this)) {
      clear();
      OooO0o.run();
    }
  }
}
