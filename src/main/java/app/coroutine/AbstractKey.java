/*
 * A context key that holds a conversion descriptor and the root of its key chain: a base key that
 * is itself an AbstractKey passes on its topmostKey, so nested keys share one root.
 */
package app.coroutine;

import kotlin.jvm.internal.Intrinsics;

import app.function.GetterDescriptor;
import app.picture.PictureSubscriber;

public abstract class AbstractKey implements Key {
    public final GetterDescriptor safeCast;
    public final Key topmostKey;

    public AbstractKey(Key baseKey, PictureSubscriber safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        this.safeCast = safeCast;
        this.topmostKey = baseKey instanceof AbstractKey ? ((AbstractKey) baseKey).topmostKey : baseKey;
    }
}
