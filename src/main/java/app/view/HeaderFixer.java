/*
 * Manages a content view inside a refresh layout: it decides whether the content can scroll up or
 * down and moves optional fixed top and bottom views as the content is offset. attachFixedViews
 * finds the deepest scrolling view to use as scrollTarget, hooks AppBarLayout offset changes
 * inside a CoordinatorLayout, and swaps contentView for a FrameLayout wrapper that holds the fixed
 * views. offsetFixedViews translates the root and fixed views by a pixel offset. startScroll must
 * record a starting value in lastOffset before onAnimationUpdate turns each animated step into a
 * scroll of scrollTarget.
 */
package app.view;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.legacy.widget.Space;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.Oooo000_2;

import java.util.LinkedList;

import app.refresh.LayoutHolder;
import app.refresh.RefreshHost;
import app.refresh.ScrollHandler;

import app.scroll.OffsetListener;
import app.scroll.ScrollUtils;

public final class HeaderFixer implements ScrollHandler, ValueAnimator.AnimatorUpdateListener {
    public View bottomFixedView;
    /**
     * Created sticky with no delegate or touch point, so both scroll checks fall back to
     * ScrollUtils until a caller sets these.
     */
    public ScrollConstraint behavior;
    /**
     * Starts as the root view and becomes the FrameLayout wrapper once fixed views are attached,
     * so later scroll checks examine the wrapper.
     */
    public View contentView;
    public boolean downEnabled;
    /**
     * The animated value that was last applied; onAnimationUpdate scrolls by the difference from
     * it.
     */
    public int lastOffset;
    public final View rootView;
    /**
     * Starts as the root view and is replaced by the deepest scrolling view that attachFixedViews
     * finds.
     */
    public View scrollTarget;
    public View topFixedView;
    public boolean upEnabled;

    public HeaderFixer(View view) {
        ScrollConstraint scrollConstraint = new ScrollConstraint();
        scrollConstraint.sticky = true;
        this.behavior = scrollConstraint;
        this.lastOffset = 0;
        this.downEnabled = true;
        this.upEnabled = true;
        this.rootView = view;
        this.scrollTarget = view;
        this.contentView = view;
    }

    /**
     * Children are tested from the last (topmost) to the first. The first child hit by the point
     * is returned if it scrolls and is not a ViewPager; otherwise the search recurses into that
     * child only, without trying siblings beneath it. A view that is not a ViewGroup, or a miss on
     * every child, yields fallback.
     */
    public static View findScrollTarget(View view, PointF pointF, View fallback) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            PointF offset = new PointF();
            for (int i = childCount; i > 0; i--) {
                View child = viewGroup.getChildAt(i - 1);
                if (ScrollUtils.isTouchInView(viewGroup, child, pointF.x, pointF.y, offset)) {
                    if (!(child instanceof ViewPager) && ScrollUtils.isScrollable(child)) {
                        return child;
                    }
                    // Shifts the point by the offset that isTouchInView wrote, so the recursion
                    // can test the child's own children.
                    pointF.offset(offset.x, offset.y);
                    View target = findScrollTarget(child, pointF, fallback);
                    // Undoes the shift so the caller's PointF is unchanged after the call.
                    pointF.offset(-offset.x, -offset.y);
                    return target;
                }
            }
        }
        return fallback;
    }

    public final boolean canScrollUp() {
        return this.upEnabled && this.behavior.canScrollUp(this.contentView);
    }

    public final boolean canScrollDown() {
        return this.downEnabled && this.behavior.canScrollDown(this.contentView);
    }

    /**
     * An id of -1 means no such view. Example with both views found: offset 30 moves the top view
     * to 30 and resets a negative bottom translation; offset -30 moves the bottom view to -30; in
     * both cases the root ends at 0.
     */
    public final void offsetFixedViews(int offset, int topId, int bottomId) {
        boolean topTranslated = false;
        View view = this.rootView;
        if (topId != -1) {
            View topView = view.findViewById(topId);
            if (topView != null) {
                if (offset > 0) {
                    topView.setTranslationY(offset);
                    topTranslated = true;
                } else if (topView.getTranslationY() > 0.0f) {
                    topView.setTranslationY(0.0f);
                }
            }
        }
        boolean bottomTranslated = false;
        if (bottomId != -1) {
            View bottomView = view.findViewById(bottomId);
            if (bottomView != null) {
                if (offset < 0) {
                    bottomView.setTranslationY(offset);
                    view.setTranslationY(0.0f);
                    bottomTranslated = true;
                } else if (bottomView.getTranslationY() < 0.0f) {
                    bottomView.setTranslationY(0.0f);
                }
            }
        }
        // The root moves by the full offset only when neither looked-up view took it, e.g. offset
        // 30 with no top view found.
        if (!bottomTranslated) {
            if (topTranslated) {
                view.setTranslationY(0.0f);
            } else {
                view.setTranslationY(offset);
            }
        }
        // The top fixed view follows only positive offsets and the bottom one only negative ones,
        // so offset -20 leaves the top at 0 and moves the bottom to -20.
        View topFixed = this.topFixedView;
        if (topFixed != null) {
            topFixed.setTranslationY(Math.max(0, offset));
        }
        View bottomFixed = this.bottomFixedView;
        if (bottomFixed != null) {
            bottomFixed.setTranslationY(Math.min(0, offset));
        }
    }

    public final void attachFixedViews(RefreshHost refreshHost, View fixedTop, View fixedBottom) {
        View candidate = this.contentView;
        boolean isInEditMode = candidate.isInEditMode();
        View previous;
        // Descend through nested-scrolling parents until a scrolling child is reached.
        for (previous = null; previous == null
                || previous instanceof NestedScrollingParent && !(previous instanceof NestedScrollingChild); previous = candidate) {
            // On the first pass the start view itself may be chosen; later passes skip it so that
            // each step moves strictly deeper.
            boolean firstPass = previous == null;
            LinkedList linkedList = new LinkedList<>();
            linkedList.add(candidate);
            View found = null;
            // Breadth-first search: non-scrollable views have their children queued and the first
            // scrollable view found wins, so a shallower view beats a deeper one.
            while (linkedList.size() > 0 && found == null) {
                View next = (View) linkedList.poll();
                if (next != null) {
                    if ((!firstPass && next == candidate) || !ScrollUtils.isScrollable(next)) {
                        if (next instanceof ViewGroup) {
                            ViewGroup viewGroup = (ViewGroup) next;
                            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                                linkedList.add(viewGroup.getChildAt(i));
                            }
                        }
                    } else {
                        found = next;
                    }
                }
            }
            if (found != null) {
                candidate = found;
            }
            // No deeper scrollable view was found, so the chain ends at the current view.
            if (candidate == previous) {
                break;
            }
            try {
                // Outside edit mode, a CoordinatorLayout turns off nested scrolling on the host's
                // layout holder and registers an OffsetListener for this fixer on each
                // AppBarLayout child. Any failure, including a failed cast of refreshHost, is
                // printed and the search continues.
                if (!isInEditMode && (candidate instanceof CoordinatorLayout)) {
                    ((Oooo000_2) refreshHost).OooO00o.setEnableNestedScroll(false);
                    ViewGroup coordinatorLayout = (ViewGroup) candidate;
                    for (int childIndex = coordinatorLayout.getChildCount() - 1; childIndex >= 0; childIndex--) {
                        View childAt = coordinatorLayout.getChildAt(childIndex);
                        if (childAt instanceof AppBarLayout) {
                            ((AppBarLayout) childAt).addOnOffsetChangedListener(new OffsetListener(this));
                        }
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        // After the loop, previous holds the last view reached, which is the deepest one in the
        // chain.
        if (previous != null) {
            this.scrollTarget = previous;
        }
        if (fixedTop != null || fixedBottom != null) {
            this.topFixedView = fixedTop;
            this.bottomFixedView = fixedBottom;
            ViewGroup wrapper = new FrameLayout(this.contentView.getContext());
            // The index is read before the content is removed at the next step; the wrapper then
            // takes that slot in the host layout.
            int indexOfChild = ((Oooo000_2) refreshHost).OooO00o.getLayout().indexOfChild(this.contentView);
            LayoutHolder layoutHolder = ((Oooo000_2) refreshHost).OooO00o;
            layoutHolder.getLayout().removeView(this.contentView);
            // Here -1 is MATCH_PARENT, so the content fills the wrapper, at index 0 beneath the
            // fixed views.
            wrapper.addView(this.contentView, 0, new ViewGroup.LayoutParams(-1, -1));
            ViewGroup.LayoutParams layoutParams = this.contentView.getLayoutParams();
            layoutHolder.getLayout().addView(wrapper, indexOfChild, layoutParams);
            this.contentView = wrapper;
            // Each fixed view leaves a Space of its measured height at its old position, so the
            // original layout keeps the gap, and then joins the wrapper at index 1. When both
            // views exist, the bottom one is inserted later at index 1 and pushes the top one to
            // index 2.
            if (fixedTop != null) {
                fixedTop.setTag("fixed-top");
                ViewGroup.LayoutParams topParams = fixedTop.getLayoutParams();
                ViewGroup topParent = (ViewGroup) fixedTop.getParent();
                int topIndex = topParent.indexOfChild(fixedTop);
                topParent.removeView(fixedTop);
                topParams.height = ScrollUtils.measureHeight(fixedTop);
                topParent.addView(new Space(this.contentView.getContext()), topIndex, topParams);
                wrapper.addView(fixedTop, 1, topParams);
            }
            if (fixedBottom != null) {
                fixedBottom.setTag("fixed-bottom");
                ViewGroup.LayoutParams bottomParams = fixedBottom.getLayoutParams();
                ViewGroup bottomParent = (ViewGroup) fixedBottom.getParent();
                int bottomIndex = bottomParent.indexOfChild(fixedBottom);
                bottomParent.removeView(fixedBottom);
                // Copied before the height is overwritten, so the bottom view keeps its own height
                // while the Space takes the measured one.
                FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(bottomParams);
                bottomParams.height = ScrollUtils.measureHeight(fixedBottom);
                bottomParent.addView(new Space(this.contentView.getContext()), bottomIndex, bottomParams);
                // 80 is Gravity.BOTTOM, which pins the view to the wrapper's bottom edge.
                frameParams.gravity = 80;
                wrapper.addView(fixedBottom, 1, frameParams);
            }
        }
    }

    /**
     * Returns this and stores i only when a target exists and can still scroll that way: a
     * negative i needs canScrollVertically(1), a positive i needs canScrollVertically(-1). Zero, a
     * null target or a blocked direction returns null. Example: i = -40 at the list's end reaches
     * the next check and returns null.
     */
    public final HeaderFixer startScroll(int i) {
        View view = this.scrollTarget;
        if (view == null || i == 0) {
            return null;
        }
        if (i < 0) {
            float scrollOffset = ScrollUtils.SCROLL_OFFSET;
            if (view.canScrollVertically(1)) {
                this.lastOffset = i;
                return this;
            }
        }
        if (i <= 0) {
            return null;
        }
        View target = this.scrollTarget;
        float scrollOffset = ScrollUtils.SCROLL_OFFSET;
        if (!target.canScrollVertically(-1)) {
            return null;
        }
        this.lastOffset = i;
        return this;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        try {
            float distance = (intValue - this.lastOffset) * this.scrollTarget.getScaleY();
            View view = this.scrollTarget;
            if (!(view instanceof AbsListView)) {
                view.scrollBy(0, (int) distance);
            } else {
                AbsListView absListView = (AbsListView) view;
                float scrollOffset = ScrollUtils.SCROLL_OFFSET;
                absListView.scrollListBy((int) distance);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        this.lastOffset = intValue;
    }
}
