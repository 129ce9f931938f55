/*
 * A Consumer of strings that hands each value to one of two IntentSanitizer static methods, chosen
 * by the kind fixed at construction.
 */
package androidx.core.content;

import androidx.core.util.Consumer;

public final class OooO00o implements Consumer {
    public final int OooO0o0;

    public OooO00o(int kind) {
        this.OooO0o0 = kind;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        switch (this.OooO0o0) {
            case 0:
                IntentSanitizer.OooO00o((String) obj);
                return;
            // Every kind other than 0 takes this branch, not only 1.
            default:
                IntentSanitizer.OooO0O0((String) obj);
                return;
        }
    }
}
