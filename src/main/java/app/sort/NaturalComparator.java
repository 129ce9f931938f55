/*
 * A shared comparator that orders Comparable values ascending. Both arguments must be non-null
 * Comparables, and reversed() returns the ReverseComparator singleton rather than a new wrapper.
 */
package app.sort;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class NaturalComparator implements Comparator {
    public static final NaturalComparator NATURAL = new NaturalComparator();

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // An argument that is not Comparable fails here with ClassCastException, before the null
        // checks run.
        Comparable a = (Comparable) first;
        Comparable b = (Comparable) second;
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return a.compareTo(b);
    }

    @Override // java.util.Comparator
    public final Comparator reversed() {
        return ReverseComparator.REVERSE;
    }
}
