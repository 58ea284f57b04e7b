/*
 * Compares Comparable values through two shared instances. Order 0 gives natural ascending order,
 * and any other order value gives descending order by swapping the arguments. reversed() switches
 * between the two shared instances. Null elements are rejected by the Intrinsics checks before any
 * comparison.
 */
package app.sort;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class ComparableOrder implements Comparator {

    public static final ComparableOrder ASCENDING = new ComparableOrder(0);

    public static final ComparableOrder DESCENDING = new ComparableOrder(1);

    public final int order;

    public ComparableOrder(final int order) {
        this.order = order;
    }

    @Override
    public final int compare(final Object o1, final Object o2) {
        switch (this.order) {
            case 0: {
                final Comparable c1 = (Comparable) o1;
                final Comparable c2 = (Comparable) o2;
                Intrinsics.checkNotNullParameter(c1, "a");
                Intrinsics.checkNotNullParameter(c2, "b");
                return c1.compareTo(c2);
            }

            default: {
                final Comparable c1 = (Comparable) o1;
                final Comparable c2 = (Comparable) o2;
                Intrinsics.checkNotNullParameter(c1, "a");
                Intrinsics.checkNotNullParameter(c2, "b");
                // Swapping the operands, rather than negating the result, keeps the order correct
                // even when compareTo returns Integer.MIN_VALUE.
                return c2.compareTo(c1);
            }
        }
    }

    @Override
    public final Comparator reversed() {
        switch (this.order) {
            case 0: {
                return ComparableOrder.DESCENDING;
            }
            // Any order other than 0, including one from a direct constructor call, reverses to
            // ASCENDING.
            default: {
                return ComparableOrder.ASCENDING;
            }
        }
    }
}
