/*
 * Defers one of two ProfileInstallerInitializer static calls with a stored Context: classId 0 runs
 * OooO0OO, and any other value runs OooO0O0, both only when run executes.
 */
package androidx.profileinstaller;

import android.content.Context;

public final class OooO0OO_2 implements Runnable {
    public final int OooO0o0;
    public final Context OooO0o;

    public OooO0OO_2(Context context, int classId) {
        this.OooO0o0 = classId;
        this.OooO0o = context;
    }

    @Override
    public final void run() {
        switch (this.OooO0o0) {
            case 0:
                ProfileInstallerInitializer.OooO0OO(this.OooO0o);
                break;
            default:
                ProfileInstallerInitializer.OooO0O0(this.OooO0o);
                break;
        }
    }
}
