/*
 * Gives a non-null Bundle the class loader that loaded this class; a null bundle is left alone.
 */
package android.support.v4.media.session;

import android.os.Bundle;

public abstract class BundleClassLoaders {
    public static void ensureClassLoader(Bundle bundle) {
        if (bundle != null) {
            bundle.setClassLoader(BundleClassLoaders.class.getClassLoader());
        }
    }
}
