/*
 * Handles clicks on a ResultSubscribeActivity, with the action chosen by the mode fixed at
 * construction. Mode 0 closes the screen with a slide transition, and mode 1 starts the purchase
 * check or reports an existing subscription. Mode 2 and the default branch open hard-coded
 * addresses, and mode 3 opens the privacy_url resource. It follows the same pattern as
 * DiagnosisResultClickListener but passes different TaskRunnable and ScreenCallback modes.
 */
package listeners2;

import favorites.TaskRunnable;

import android.view.View;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.activity.subscribe.ResultSubscribeActivity;
import app.plant.identification.utils.billing.SubStateConfig;

import android.support.v4.media.session.ScreenCallback;

public final class ResultClickListener implements View.OnClickListener {
    public final int mode;

    public ResultClickListener(ResultSubscribeActivity resultSubscribeActivity, int i) {
        this.mode = i;
        this.activity = resultSubscribeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = ResultSubscribeActivity.DEFAULT_VALUE;
                this.activity.finish();
                // This must follow finish directly to replace the default exit animation with
                // left_in and right_out.
                this.activity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
                return;
            case 1:
                int i2 = ResultSubscribeActivity.DEFAULT_VALUE;
                this.activity.getClass();
                // A premium user gets a toast, and 2000 ms later a TaskRunnable with mode 6 runs
                // on the main thread. Otherwise checkSubscribedStatus runs with a ScreenCallback of
                // mode 9.
                if (SubStateConfig.INSTANCE.isPremium()) {
                    this.activity.showToast(this.activity.getResources().getString(R.string.trial_have_buy));
                    App.postDelayedOnMain(new TaskRunnable(this.activity, 6), 2000L);
                    return;
                }
                this.activity.checkSubscribedStatus(new ScreenCallback(this.activity, 9));
                return;
            case 2:
                int i3 = ResultSubscribeActivity.DEFAULT_VALUE;
                this.activity.openUrl("https://info.example/legal");
                return;
            case 3:
                int i4 = ResultSubscribeActivity.DEFAULT_VALUE;
                this.activity.openUrl(this.activity.getResources().getString(R.string.privacy_url));
                return;
            default:
                int i5 = ResultSubscribeActivity.DEFAULT_VALUE;
                // Any mode other than 0 to 3 reaches this branch.
                this.activity.openUrl("https://info.example/terms");
                return;
        }
    }

    public final ResultSubscribeActivity activity;
}
