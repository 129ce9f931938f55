/*
 * Chains the step animations of the diagnosis screen: each type performs one step and passes a new
 * instance with the next type as that step's completion, carrying the same final callback. Types 1
 * and 2 reveal a container and play its animation, then hand off to types 4 and 5, which play the
 * same animation with both flags false and then call the final callback. Type 0 animates progress
 * from its current value to 100 with the value 500, then type 6 fires the callback.
 */
package app.plant.identification.activitys;

import android.view.View;

import app.callback.EventCallback;

/**
 * 步骤回调 - 按 type 串联各个步骤动画的回调逻辑
 */
public final class DiagnosisResultStepCallback implements EventCallback {
    public final int type;
    public final EventCallback callback;
    public final DiagnosisResultActivity activity;

    public DiagnosisResultStepCallback(DiagnosisResultActivity activity, EventCallback callback, int type) {
        this.type = type;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onEvent() {
        switch (type) {
            case 0: {
                activity.animateProgress(activity.progressValue, 100, 500, new DiagnosisResultStepCallback(activity, callback, 6));
                break;
            }
            case 1: {
                activity.threeContainer.setVisibility(View.VISIBLE);
                activity.playLottie(activity.threeAnimation, true, false, new DiagnosisResultStepCallback(activity, callback, 4));
                break;
            }
            case 2: {
                activity.twoContainer.setVisibility(View.VISIBLE);
                activity.playLottie(activity.twoAnimation, true, false, new DiagnosisResultStepCallback(activity, callback, 5));
                break;
            }
            case 3: {
                activity.playLottie(activity.oneAnimation, false, false, callback);
                break;
            }
            case 4: {
                activity.playLottie(activity.threeAnimation, false, false, callback);
                break;
            }
            case 5: {
                activity.playLottie(activity.twoAnimation, false, false, callback);
                break;
            }
            default: {
                // The destroyed check keeps the final callback from running on a torn-down screen
                // once the progress animation ends.
                if (!activity.isDestroyed()) {
                    callback.onEvent();
                }
                break;
            }
        }
    }
}
