package android.support.v4.media.session;

import android.os.Bundle;

public abstract class OooOOOO {
    public static void OooO00o(Bundle bundle) {
        if (bundle != null) {
            // A null bundle is skipped. Otherwise unparcelling uses this package's class loader.
            bundle.setClassLoader(OooOOOO.class.getClassLoader());
        }
    }
}
