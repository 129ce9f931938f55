/*
 * Runnable that hands its stored Context to one of two static AppCompatDelegate methods, chosen by
 * the int given to the constructor.
 */
package androidx.appcompat.app;

import android.content.Context;

public final class OooO00o implements Runnable {
    public final int OooO0o0;
    public final Context OooO0o;

    public OooO00o(Context context, int i) {
        this.OooO0o0 = i;
        this.OooO0o = context;
    }

    @Override
    public final void run() {
        switch (this.OooO0o0) {
            case 0:
                AppCompatDelegate.OooO00o(this.OooO0o);
                return;
            // Every value other than 0, negative ones included, takes this branch.
            default:
                AppCompatDelegate.OooO0O0(this.OooO0o);
                return;
        }
    }
}
