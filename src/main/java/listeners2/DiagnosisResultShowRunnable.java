/*
 * Reveals one part of a DiagnosisResultSubscribeActivity on each run, chosen by mode. Modes 0 and
 * 1 make genusAnimation or speciesAnimation visible and start it, while 2, 3 and any other value
 * show causesView, outcomeView or preventionView. Each branch does nothing once the activity is
 * destroyed, so a late run leaves a closed screen's views alone.
 */
package listeners2;

import android.view.View;

import app.plant.identification.activity.subscribe.DiagnosisResultSubscribeActivity;

public final class DiagnosisResultShowRunnable implements Runnable {
    /**
     * Set once; all values outside 0 to 3 reach the preventionView branch.
     */
    public final int mode;

    public DiagnosisResultShowRunnable(DiagnosisResultSubscribeActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                int i = DiagnosisResultSubscribeActivity.defaultCode;
                if (!this.activity.isDestroyed()) {
                    // The view is made visible before playAnimation is called, so the animation
                    // plays in a view that is shown.
                    this.activity.genusAnimation.setVisibility(View.VISIBLE);
                    this.activity.genusAnimation.playAnimation();
                    return;
                }
                return;
            case 1:
                int i2 = DiagnosisResultSubscribeActivity.defaultCode;
                if (!this.activity.isDestroyed()) {
                    this.activity.speciesAnimation.setVisibility(View.VISIBLE);
                    this.activity.speciesAnimation.playAnimation();
                    return;
                }
                return;
            case 2:
                int i3 = DiagnosisResultSubscribeActivity.defaultCode;
                if (!this.activity.isDestroyed()) {
                    // Modes 2 and above only change visibility and start no animation.
                    this.activity.causesView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 3:
                int i4 = DiagnosisResultSubscribeActivity.defaultCode;
                if (!this.activity.isDestroyed()) {
                    this.activity.outcomeView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                int i5 = DiagnosisResultSubscribeActivity.defaultCode;
                if (!this.activity.isDestroyed()) {
                    this.activity.preventionView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }

    public final DiagnosisResultSubscribeActivity activity;
}
