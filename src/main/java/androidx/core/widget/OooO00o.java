/*
 * A Runnable that, when run, calls one of four static ContentLoadingProgressBar methods on the bar
 * given at construction. Kinds 0 to 2 each select their own method, and every other kind goes to
 * the fourth.
 */
package androidx.core.widget;

public final class OooO00o implements Runnable {
    public final int OooO0o0;
    /**
     * Held by reference, so run acts on the bar's state when the runnable executes, not when it
     * was created.
     */
    public final ContentLoadingProgressBar OooO0o;

    public OooO00o(ContentLoadingProgressBar contentLoadingProgressBar, int kind) {
        this.OooO0o0 = kind;
        this.OooO0o = contentLoadingProgressBar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.OooO0o0) {
            case 0:
                ContentLoadingProgressBar.OooO0Oo(this.OooO0o);
                return;
            case 1:
                ContentLoadingProgressBar.OooO0OO(this.OooO0o);
                return;
            case 2:
                ContentLoadingProgressBar.OooO00o(this.OooO0o);
                return;
            default:
                ContentLoadingProgressBar.OooO0O0(this.OooO0o);
                return;
        }
    }
}
