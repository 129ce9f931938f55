/*
 * Reveals one result element on a ResultSubscribeActivity on each run. Modes 0 and 1 show and
 * start animationGenus or animationSpecies, and 2, 3 and any other value show tvFamily, tvGenus or
 * tvSpecies. Each branch first checks isDestroyed, so a run that arrives after the activity is
 * gone changes nothing.
 */
package listeners2;

import android.view.View;

import app.plant.identification.activity.subscribe.ResultSubscribeActivity;

public final class ResultShowRunnable implements Runnable {
    /**
     * Fixed at construction; any value outside 0 to 3 selects tvSpecies.
     */
    public final int mode;

    public ResultShowRunnable(ResultSubscribeActivity resultSubscribeActivity, int i) {
        this.mode = i;
        this.activity = resultSubscribeActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                int i = ResultSubscribeActivity.DEFAULT_VALUE;
                if (!this.activity.isDestroyed()) {
                    // The view is shown before playAnimation so that the animation runs in a
                    // visible view.
                    this.activity.animationGenus.setVisibility(View.VISIBLE);
                    this.activity.animationGenus.playAnimation();
                    return;
                }
                return;
            case 1:
                int i2 = ResultSubscribeActivity.DEFAULT_VALUE;
                if (!this.activity.isDestroyed()) {
                    this.activity.animationSpecies.setVisibility(View.VISIBLE);
                    this.activity.animationSpecies.playAnimation();
                    return;
                }
                return;
            case 2:
                int i3 = ResultSubscribeActivity.DEFAULT_VALUE;
                if (!this.activity.isDestroyed()) {
                    // The remaining modes only make text views visible and involve no animation.
                    this.activity.tvFamily.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 3:
                int i4 = ResultSubscribeActivity.DEFAULT_VALUE;
                if (!this.activity.isDestroyed()) {
                    this.activity.tvGenus.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                int i5 = ResultSubscribeActivity.DEFAULT_VALUE;
                if (!this.activity.isDestroyed()) {
                    this.activity.tvSpecies.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }

    public final ResultSubscribeActivity activity;
}
