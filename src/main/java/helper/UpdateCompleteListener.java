/*
 * Handles a completed Play Core app-update-info task. When the install status is 11 and the
 * activity is not finishing, it shows a restart dialog whose positive button passes the
 * AppUpdateManager to RestartClickListener.
 */
package helper;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateCompleteListener implements OnCompleteListener {
    public final Activity activity;
    public final AppUpdateManager appUpdateManager;

    public UpdateCompleteListener(Activity activity, AppUpdateManager appUpdateManager) {
        this.activity = activity;
        this.appUpdateManager = appUpdateManager;
    }

    @Override
    public final void onComplete(Task task) {
        // These checks sit outside the try, so a null field or task throws instead of being caught
        // and printed.
        Intrinsics.checkNotNullParameter(this.activity, "$activity");
        Intrinsics.checkNotNullParameter(this.appUpdateManager, "$appUpdateManager");
        Intrinsics.checkNotNullParameter(task, "it");
        try {

            // getResult throws if the task failed, and the catch below only prints it, so a failed
            // lookup shows no dialog. The isFinishing check keeps the dialog off a closing
            // activity.
            if (((AppUpdateInfo) task.getResult()).installStatus() == 11 && !this.activity.isFinishing()) {
                new AlertDialog.Builder(this.activity).setMessage("An update has just been downloaded.").setPositiveButton("RESTART", new RestartClickListener(this.appUpdateManager, 0)).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
