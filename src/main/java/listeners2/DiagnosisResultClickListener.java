/*
 * Handles clicks on a DiagnosisResultSubscribeActivity, with the mode given at construction
 * choosing the action. Mode 0 closes the screen with a slide transition, and mode 1 runs the
 * purchase check or reports an existing subscription. Mode 2 and the default branch open
 * hard-coded addresses, and mode 3 opens the privacy_url resource. Every action goes through
 * methods of the stored activity.
 */
package listeners2;

import favorites.TaskRunnable;

import android.view.View;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.activity.subscribe.DiagnosisResultSubscribeActivity;
import app.plant.identification.utils.billing.SubStateConfig;

import android.support.v4.media.session.ScreenCallback;

public final class DiagnosisResultClickListener implements View.OnClickListener {
    public final int mode;

    public DiagnosisResultClickListener(DiagnosisResultSubscribeActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = DiagnosisResultSubscribeActivity.defaultCode;
                // overridePendingTransition is called right after finish so that the exit uses
                // left_in and right_out instead of the default animation.
                this.activity.finish();
                this.activity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
                return;
            case 1:
                int i2 = DiagnosisResultSubscribeActivity.defaultCode;
                this.activity.getClass();
                // A premium user gets a toast, and 2000 ms later a TaskRunnable with mode 4 runs
                // on the main thread. Everyone else goes through checkSubscribedStatus with a
                // ScreenCallback of mode 8.
                if (SubStateConfig.INSTANCE.isPremium()) {
                    this.activity.showToast(this.activity.getResources().getString(R.string.trial_have_buy));
                    App.postDelayedOnMain(new TaskRunnable(this.activity, 4), 2000L);
                    return;
                }
                this.activity.checkSubscribedStatus(new ScreenCallback(this.activity, 8));
                return;
            case 2:
                int i3 = DiagnosisResultSubscribeActivity.defaultCode;
                this.activity.openUrl("https://info.example/legal");
                return;
            case 3:
                int i4 = DiagnosisResultSubscribeActivity.defaultCode;
                this.activity.openUrl(this.activity.getResources().getString(R.string.privacy_url));
                return;
            default:
                int i5 = DiagnosisResultSubscribeActivity.defaultCode;
                // Every mode other than 0 to 3, negative values included, reaches this branch.
                this.activity.openUrl("https://info.example/terms");
                return;
        }
    }

    public final DiagnosisResultSubscribeActivity activity;
}
