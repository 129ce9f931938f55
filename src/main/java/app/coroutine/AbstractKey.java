package app.coroutine;

import kotlin.collections.OooOo00_2;

import app.function.GetterDescriptor;
import app.picture.PictureSubscriber;

public abstract class AbstractKey implements Key {
    public final GetterDescriptor safeCast;
    public final Key topmostKey;

    public AbstractKey(Key baseKey, PictureSubscriber safeCast) {
        OooOo00_2.OooOO0(baseKey, "baseKey");
        OooOo00_2.OooOO0(safeCast, "safeCast");
        this.safeCast = safeCast;
        // Chained keys collapse to the root, so topmostKey is never itself an AbstractKey.
        this.topmostKey = baseKey instanceof AbstractKey ? ((AbstractKey) baseKey).topmostKey : baseKey;
    }
}
