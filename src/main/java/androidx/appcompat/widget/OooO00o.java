package androidx.appcompat.widget;

public final class OooO00o implements Runnable {
    public final int OooO0o0;
    public final Toolbar OooO0o;

    public OooO00o(Toolbar toolbar, int i) {
        this.OooO0o0 = i;
        this.OooO0o = toolbar;
    }

    @Override
    public final void run() {
        int i = this.OooO0o0;
        Toolbar toolbar = this.OooO0o;
        // Value 0 collapses the expanded action view. Any other value invalidates the toolbar
        // menu.
        switch (i) {
            case 0:
                toolbar.collapseActionView();
                return;
            default:
                toolbar.invalidateMenu();
                return;
        }
    }
}
