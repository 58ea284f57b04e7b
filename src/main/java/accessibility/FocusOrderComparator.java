/*
 * Orders NodeInfo items by screen position for focus traversal: top edge first, then left, then
 * bottom, then right. The left and right comparisons are flipped when isRtl is set.
 */
package accessibility;

import analytics.AnalyticsReporter;

import android.graphics.Rect;

import java.util.Comparator;

import nodes.NodeInfo;

public final class FocusOrderComparator implements Comparator {
    public final AnalyticsReporter container;
    public final boolean isRtl;
    /**
     * These scratch rectangles are refilled on every compare, so one instance must not serve two
     * sorts at once.
     */
    public final Rect firstRect = new Rect();
    public final Rect secondRect = new Rect();

    public FocusOrderComparator(boolean z, AnalyticsReporter focusOrderContainer) {
        this.isRtl = z;
        this.container = focusOrderContainer;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        NodeInfo firstNode = (NodeInfo) obj;
        Rect rect = this.firstRect;
        firstNode.getBounds(rect);
        NodeInfo secondNode = (NodeInfo) obj2;
        Rect rect2 = this.secondRect;
        secondNode.getBounds(rect2);
        int i = rect.top;
        int i2 = rect2.top;
        if (i < i2) {
            return -1;
        }
        if (i > i2) {
            return 1;
        }
        int i3 = rect.left;
        int i4 = rect2.left;
        boolean z = this.isRtl;
        // Example: with equal tops and lefts of 0 against 50, left-to-right gives -1 and
        // right-to-left gives 1, so the rightmost node comes first.
        if (i3 < i4) {
            if (z) {
                return 1;
            }
            return -1;
        } else if (i3 > i4) {
            return z ? -1 : 1;
        } else {
            int i5 = rect.bottom;
            int i6 = rect2.bottom;
            if (i5 < i6) {
                return -1;
            }
            if (i5 > i6) {
                return 1;
            }
            int i7 = rect.right;
            int i8 = rect2.right;
            if (i7 < i8) {
                if (z) {
                    return 1;
                }
                return -1;
            } else if (i7 > i8) {
                return z ? -1 : 1;
            } else {
                // Only bounds that match on all four edges give 0.
                return 0;
            }
        }
    }
}
