/*
 * Defers a call to one of two ProfileInstaller static methods, passing along a diagnostics
 * callback, a code and a data object. classId picks the method: 0 calls OooO00o, and any other
 * value calls OooO0O0.
 */
package androidx.profileinstaller;

public final class OooO0O0_2 implements Runnable {
    public final int OooO0o0;
    public final ProfileInstaller.DiagnosticsCallback OooO0o;
    public final int OooO0oO;
    public final Object OooO0oo;

    public OooO0O0_2(ProfileInstaller.DiagnosticsCallback callback, int code, Object data, int classId) {
        this.OooO0o0 = classId;
        this.OooO0o = callback;
        this.OooO0oO = code;
        this.OooO0oo = data;
    }

    @Override
    public final void run() {
        switch (this.OooO0o0) {
            case 0:
                ProfileInstaller.OooO00o(this.OooO0o, this.OooO0oO, this.OooO0oo);
                return;
            default:
                ProfileInstaller.OooO0O0(this.OooO0o, this.OooO0oO, this.OooO0oo);
                return;
        }
    }
}
