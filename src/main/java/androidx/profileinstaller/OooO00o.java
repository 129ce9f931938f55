/*
 * Runs one of two deferred tasks, chosen by the constructor that built it. The first passes a
 * writer, a code and data to DeviceProfileWriter.OooO00o. The second reads a finished child future
 * and gives its outcome to the parent o000O00_2 under the stored index: the value to OooO0O0, a
 * failure to OooO0o0, or a cancel of the parent when the child was cancelled. After any of these
 * it calls OooO0OO(null).
 */
package androidx.profileinstaller;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.o000O00_2;

import java.util.concurrent.ExecutionException;
import java.util.logging.Logger;

public final class OooO00o implements Runnable {
    // 0 reports a profile write result, 1 collects the value of a finished future.
    public final int OooO0o0;
    public final Object OooO0oO;
    public final int OooO0o;
    public final Object OooO0oo;

    public OooO00o(DeviceProfileWriter writer, int code, Object data) {
        this.OooO0o0 = 0;
        this.OooO0oO = writer;
        this.OooO0o = code;
        this.OooO0oo = data;
    }

    /**
     * Stores the future in the data field and the index in the code field, so both modes share the
     * same four fields.
     */
    public OooO00o(o000O00_2 parentFuture, ListenableFuture future, int index) {
        this.OooO0o0 = 1;
        this.OooO0oO = parentFuture;
        this.OooO0oo = future;
        this.OooO0o = index;
    }

    @Override
    public void run() {
        switch (this.OooO0o0) {
            case 0:
                DeviceProfileWriter.OooO00o((DeviceProfileWriter) this.OooO0oO, this.OooO0o, this.OooO0oo);
                break;
            default:
                o000O00_2 parentFuture = (o000O00_2) this.OooO0oO;
                ListenableFuture listenableFuture = (ListenableFuture) this.OooO0oo;
                Logger logger = o000O00_2.OooOO0o;
                // Throws NullPointerException for a null parent before the try, so OooO0OO is then
                // not called.
                parentFuture.getClass();
                try {
                    if (listenableFuture.isCancelled()) {
                        parentFuture.OooO = null;
                        // A cancelled child clears the parent's OooO field and cancels the parent
                        // with mayInterruptIfRunning false.
                        parentFuture.cancel(false);
                        break;
                    } else {
                        try {
                            // Futures.getDone needs a finished future; if run is called too early,
                            // its IllegalStateException falls to the Throwable branch and reaches
                            // OooO0o0 as a failure.
                            parentFuture.OooO0O0(this.OooO0o, Futures.getDone(listenableFuture));
                            break;
                        } catch (ExecutionException e) {
                            // Unwraps the ExecutionException so the parent gets the child's own
                            // exception, not the wrapper.
                            parentFuture.OooO0o0(e.getCause());
                            break;
                        } catch (Throwable th) {
                            parentFuture.OooO0o0(th);
                            break;
                        }
                    }
                } finally {
                    // Runs after the cancel, the value and both failure paths alike.
                    parentFuture.OooO0OO(null);
                }
        }
    }
}
