/*
 * Holds one shared value from DefaultValueFactory, created under a lock on first access.
 */
package helper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class DefaultLazyHolder {
    public static final Lazy lazyValue = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, DefaultValueFactory.INSTANCE);
}
