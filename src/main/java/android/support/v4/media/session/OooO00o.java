/*
 * Wraps a binder that is set directly in its public field and returned unchanged by asBinder.
 */
package android.support.v4.media.session;

import android.os.IBinder;

public final class OooO00o implements OooO0OO_2 {
    public IBinder OooO00o;

    @Override
    public final IBinder asBinder() {
        return OooO00o;
    }
}
