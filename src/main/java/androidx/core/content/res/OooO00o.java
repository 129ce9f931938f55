/*
 * A Runnable that, when run, passes its stored target and int to one of two static methods picked
 * by kind: 0 for a ResourcesCompat.FontCallback target, anything else for a SideSheetBehavior.
 */
package androidx.core.content.res;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class OooO00o implements Runnable {
    public final int OooO0o0;
    public final Object OooO0oO;
    public final int OooO0o;

    public OooO00o(Object target, int value, int kind) {
        this.OooO0o0 = kind;
        this.OooO0oO = target;
        this.OooO0o = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The target's type must match kind; a mismatch throws ClassCastException when run, not
        // when constructed.
        switch (this.OooO0o0) {
            case 0:
                ResourcesCompat.FontCallback.OooO0O0((ResourcesCompat.FontCallback) this.OooO0oO, this.OooO0o);
                return;
            default:
                SideSheetBehavior.OooO0O0((SideSheetBehavior) this.OooO0oO, this.OooO0o);
                return;
        }
    }
}
