/*
 * Fades in the root view of a result screen when a transition starts, and detaches itself when the
 * transition ends. Type 0 treats the activity as a DiagnosisResultActivity and any other type as a
 * ResultActivity, so passing the wrong activity class fails at the cast. On start, the result
 * image's background is made transparent, then a 700 ms alpha animation from 0 to 1 with a
 * decelerating curve runs on the root view, and ResultAnimationListener clears it when it ends.
 */
package app.plant.identification.activitys;

import android.transition.Transition;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import app.plant.identification.R;
import app.plant.identification.common.sub.BasePurchaseActivity;

/**
 * 过渡监听器 - 过渡开始时淡入根布局，结束时移除自身
 */
public final class ResultTransitionListener implements Transition.TransitionListener {
    public final int type;
    public final Transition transition;
    public final BasePurchaseActivity activity;

    public ResultTransitionListener(BasePurchaseActivity activity, Transition transition, int type) {
        this.type = type;
        this.activity = activity;
        this.transition = transition;
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        switch (type) {
            case 0: {
                // Removing the listener at the end keeps it from firing again if the same
                // Transition object is reused; both types do the same.
                this.transition.removeListener(this);
                break;
            }
            default: {
                this.transition.removeListener(this);
                break;
            }
        }
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        switch (type) {
            case 0: {
                DiagnosisResultActivity diagnosisResultActivity = (DiagnosisResultActivity) activity;
                View view = diagnosisResultActivity.resultImage;
                if (view != null) {
                    view.setBackgroundColor(diagnosisResultActivity.getResources().getColor(R.color.transparent));
                }
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(700L);
                // setFillAfter keeps the view at full opacity after the animation instead of
                // returning to its state before the animation.
                alphaAnimation.setFillAfter(true);
                alphaAnimation.setInterpolator(new DecelerateInterpolator());
                // The end listener gets this object so it can reach the activity through the
                // activity field, and type 0 makes it cast to DiagnosisResultActivity.
                alphaAnimation.setAnimationListener(new ResultAnimationListener(this, 0));
                // Any animation already on the root view is cleared first, so the fade starts
                // fresh from alpha 0.
                diagnosisResultActivity.findViewById(R.id.rootView).clearAnimation();
                diagnosisResultActivity.findViewById(R.id.rootView).startAnimation(alphaAnimation);
                break;
            }
            default: {
                ResultActivity resultActivity = (ResultActivity) activity;
                // Unlike the other branch, resultImage is used without a null check.
                resultActivity.resultImage.setBackgroundColor(resultActivity.getResources().getColor(R.color.transparent));
                AlphaAnimation alphaAnimation2 = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation2.setDuration(700L);
                alphaAnimation2.setFillAfter(true);
                alphaAnimation2.setInterpolator(new DecelerateInterpolator());
                // Type 1 makes the end listener cast to ResultActivity, matching this branch.
                alphaAnimation2.setAnimationListener(new ResultAnimationListener(this, 1));
                resultActivity.findViewById(R.id.rootView).clearAnimation();
                resultActivity.findViewById(R.id.rootView).startAnimation(alphaAnimation2);
                break;
            }
        }
    }
}
