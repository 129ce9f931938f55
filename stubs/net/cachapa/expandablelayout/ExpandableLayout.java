// Stand-in for ExpandableLayout (net.cachapa.expandablelayout), which no registry here serves. A
// small working replacement: a FrameLayout whose height is its content's height times the expansion
// (0 collapsed, 1 expanded), animated by toggle/collapse. The animation's listeners are the
// project's app.ui.AnimationUpdateListener (drives setExpansion) and app.expand.ExpandAnimationListener
// (sets state: 0 collapsed, 1 collapsing, 2 expanding, 3 expanded).
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.expand.ExpandAnimationListener;
import app.ui.AnimationUpdateListener;

public class ExpandableLayout extends FrameLayout {
    public int state;
    private float expansion;
    private ValueAnimator animator;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setExpansion(float expansion) {
        if (this.expansion == expansion) {
            return;
        }
        this.expansion = expansion;
        if (expansion == 0) {
            state = 0;
        } else if (expansion == 1) {
            state = 3;
        }
        setVisibility(expansion == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    public void toggle() {
        animateTo(state == 2 || state == 3 ? 0 : 1);
    }

    public void collapse() {
        animateTo(0);
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        if (expansion == target) {
            return;
        }
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(300);
        animator.addUpdateListener(new AnimationUpdateListener(1, this));
        animator.addListener(new ExpandAnimationListener(this, target));
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }
}
