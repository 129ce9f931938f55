/*
 * A scroll-limit check that defers to a delegate ScrollBoundary when one is set and otherwise asks
 * ScrollUtils, using the stored touch point and, for the downward check only, the sticky flag.
 */
package app.view;

import android.graphics.PointF;
import android.view.View;

import app.refresh.ScrollBoundary;

import app.scroll.ScrollUtils;

public final class ScrollConstraint implements ScrollBoundary {
    public ScrollBoundary delegate;
    public boolean sticky;
    /**
     * May be null; it is passed to ScrollUtils unchanged.
     */
    public PointF touchPoint;

    public final boolean canScrollDown(View view) {
        ScrollBoundary scrollBoundary = this.delegate;
        // A non-null delegate decides through the interface; otherwise the touch
        // point and sticky flag decide.
        return scrollBoundary != null ? scrollBoundary.canScrollDown(view) : ScrollUtils.canScrollDown(view, this.touchPoint, this.sticky);
    }

    public final boolean canScrollUp(View view) {
        ScrollBoundary scrollBoundary = this.delegate;
        return scrollBoundary != null ? scrollBoundary.canScrollUp(view) : ScrollUtils.canScrollUp(view, this.touchPoint);
    }
}
