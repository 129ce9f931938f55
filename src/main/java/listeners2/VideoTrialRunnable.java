package listeners2;

import favorites.TaskRunnable;

import app.plant.identification.R;
import app.plant.identification.activity.subscribe.SubscribeVideoActivity;

import android.support.v4.media.session.ScreenCallback;

/**
 * Both modes reach the SubscribeVideoActivity through the target of the task. That target must be
 * a ScreenCallback whose owner is that activity, or the casts throw.
 */
public final class VideoTrialRunnable implements Runnable {
    public final int mode;

    public VideoTrialRunnable(TaskRunnable taskRunnable, int i) {
        this.mode = i;
        this.task = taskRunnable;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            // Mode 0 returns to home. Any other mode shows the trial_not_have_buy toast.
            case 0:
                int i = SubscribeVideoActivity.DEFAULT_PAGE;
                SubscribeVideoActivity subscribeVideoActivity = (SubscribeVideoActivity) ((ScreenCallback) this.task.target).owner;
                subscribeVideoActivity.returnToHome();
                return;
            default:
                SubscribeVideoActivity subscribeVideoActivity2 = (SubscribeVideoActivity) ((ScreenCallback) this.task.target).owner;
                int i2 = SubscribeVideoActivity.DEFAULT_PAGE;
                subscribeVideoActivity2.showToast(subscribeVideoActivity2.getResources().getString(R.string.trial_not_have_buy));
                return;
        }
    }

    public final TaskRunnable task;
}
