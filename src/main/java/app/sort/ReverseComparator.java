/*
 * A shared comparator that orders Comparable values descending by swapping the compareTo operands;
 * reversed() returns NaturalComparator.NATURAL, so each singleton reverses into the other.
 */
package app.sort;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class ReverseComparator implements Comparator {
    public static final ReverseComparator REVERSE = new ReverseComparator();

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        Comparable a = (Comparable) first;
        Comparable b = (Comparable) second;
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // Example: compare(1, 2) returns 2.compareTo(1), which is positive, so 2 sorts before 1.
        return b.compareTo(a);
    }

    @Override // java.util.Comparator
    public final Comparator reversed() {
        return NaturalComparator.NATURAL;
    }
}
