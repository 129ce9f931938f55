package app.expand;

import android.animation.Animator;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * AnimatorListener for expand/collapse animations on {@link ExpandableLayout}.
 * <p>
 * Tracks cancellation and moves the layout's state from the animating state
 * (1 collapsing, 2 expanding) to the settled one (0 collapsed, 3 expanded),
 * then calls {@link ExpandableLayout#setExpansion(int)} with the target.
 */
public final class ExpandAnimationListener implements Animator.AnimatorListener {

    public final ExpandableLayout layout;
    public final int expandTarget;
    /**
     * Never cleared: once cancelled, this listener never settles the layout again.
     */
    public boolean cancelled;

    public ExpandAnimationListener(ExpandableLayout layout, int expandTarget) {
        this.layout = layout;
        this.expandTarget = expandTarget;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Target 0 counts as collapsing (state 1); any other target counts as expanding (state 2).
        layout.state = expandTarget == 0 ? 1 : 2;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A cancelled animation leaves the state and expansion untouched
        if (!cancelled) {
            // The state is set before setExpansion is called.
            layout.state = expandTarget == 0 ? 0 : 3;
            layout.setExpansion(expandTarget);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // On Android, cancel() calls onAnimationCancel before onAnimationEnd, so this flag stops
        // the settle step.
        cancelled = true;
    }
}
