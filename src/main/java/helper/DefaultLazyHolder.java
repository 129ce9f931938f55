package helper;

import kotlin.LazyThreadSafetyMode;

import lazy.BaseLoadMoreView;
import lazy.LazyValue;

public final class DefaultLazyHolder {
    /**
     * SYNCHRONIZED is Kotlin's lazy mode in which a single thread computes the value.
     */
    public static final LazyValue lazyValue = BaseLoadMoreView.lazyOf(LazyThreadSafetyMode.SYNCHRONIZED, DefaultValueFactory.INSTANCE);
}
