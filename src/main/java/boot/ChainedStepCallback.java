/*
 * Steps through the staged Lottie animations of BootLoadingActivity, passing the same final
 * callback next along unchanged. Steps 0 and 1 reveal a container, play its animation with the
 * first flag true, and then schedule step 3 or 4. Those steps replay the same animation with both
 * flags false before running next. Step 2 plays only the first animation, and step 5 animates the
 * progress to 100 and then, through step 6, runs next.
 */
package boot;

import app.callback.EventCallback;
import app.plant.identification.activity.boot.BootLoadingActivity;

public final class ChainedStepCallback implements EventCallback {
    public final BootLoadingActivity activity;
    public final EventCallback next;
    public final int step;

    public ChainedStepCallback(BootLoadingActivity bootLoadingActivity, EventCallback eventCallback, int i) {
        this.step = i;
        this.activity = bootLoadingActivity;
        this.next = eventCallback;
    }

    @Override // app.callback.EventCallback
    public final void onEvent() {
        switch (this.step) {
            case 0:
                this.activity.threeContainer.setVisibility(0);
                this.activity.playLottieAnimation(this.activity.threeAnimation, true, false, new ChainedStepCallback(this.activity, this.next, 3));
                return;
            case 1:
                this.activity.twoContainer.setVisibility(0);
                this.activity.playLottieAnimation(this.activity.twoAnimation, true, false, new ChainedStepCallback(this.activity, this.next, 4));
                return;
            case 2:
                this.activity.playLottieAnimation(this.activity.oneAnimation, false, false, this.next);
                return;
            case 3:
                this.activity.playLottieAnimation(this.activity.threeAnimation, false, false, this.next);
                return;
            case 4:
                this.activity.playLottieAnimation(this.activity.twoAnimation, false, false, this.next);
                return;
            case 5:
                // Starts from the activity's currentProgress, which ProgressUpdateListener keeps
                // up to date. For example, at 60 the bar runs from 60 to 100, with a duration
                // argument of 500.
                this.activity.animateProgress(this.activity.currentProgress, 100, 500, new ChainedStepCallback(this.activity, this.next, 6));
                return;
            default:
                // Covers step 6 and any unlisted step. The destroyed check keeps next from running
                // once the activity has closed.
                if (!this.activity.isDestroyed()) {
                    this.next.onEvent();
                }
                return;
        }
    }
}
