package util;

import java.util.ArrayList;
import java.util.Collection;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** A copy of the elements, safe to iterate while the collection itself changes. */
    public static <T> ArrayList<T> snapshot(Collection<T> items) {
        return new ArrayList<>(items);
    }
}
