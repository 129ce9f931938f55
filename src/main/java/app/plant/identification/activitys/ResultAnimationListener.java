/*
 * Clears the animation from the root view once the fade-in started by ResultTransitionListener
 * ends. Type 0 reaches a DiagnosisResultActivity through that listener's activity field, and any
 * other type reaches a ResultActivity. The listener passed in must be a ResultTransitionListener,
 * or the cast fails when the animation ends.
 */
package app.plant.identification.activitys;

import android.transition.Transition;
import android.view.animation.Animation;

import app.plant.identification.R;

/**
 * 动画监听器 - 动画结束后清除根布局上的动画
 */
public final class ResultAnimationListener implements Animation.AnimationListener {
    public final int type;
    public final Transition.TransitionListener listener;

    public ResultAnimationListener(Transition.TransitionListener listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (type) {
            case 0: {
                ((DiagnosisResultActivity) ((ResultTransitionListener) listener).activity).findViewById(R.id.rootView).clearAnimation();
                break;
            }
            default: {
                ((ResultActivity) ((ResultTransitionListener) listener).activity).findViewById(R.id.rootView).clearAnimation();
                break;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
