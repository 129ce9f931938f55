/*
 * Applies each animation frame to a view in one of two ways, chosen by action: action 0 writes the
 * animated value into a CountAnimationTextView as a percentage, and any other action sets an
 * ExpandableLayout's expansion.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import app.plant.identification.view.CountAnimationTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int action;
    public final View view;

    public AnimationUpdateListener(int i, View view) {
        this.action = i;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        View view = this.view;
        switch (this.action) {
            case 0:
                CountAnimationTextView textView = (CountAnimationTextView) view;
                // Uses the view's formatter when it has one and the raw value otherwise; for
                // example, a value of 42 with no formatter shows "42%".
                textView.setText((CountAnimationTextView.getFormatter(textView) == null ? String.valueOf(valueAnimator.getAnimatedValue()) : CountAnimationTextView.getFormatter(textView).format(valueAnimator.getAnimatedValue())) + "%");
                return;
            // Here the animated value must be a Float, or the cast throws.
            default:
                ((ExpandableLayout) view).setExpansion(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
        }
    }
}
