/*
 * Button handler for the privacy screen's permission dialog. Mode 0 erases the app's user data and
 * closes the task's activities; any other mode just dismisses the dialog.
 */
package app.plant.callback;

import android.app.ActivityManager;
import android.view.View;

import app.plant.identification.activity.PrivacyActivity;
import app.plant.identification.view.PermissionDialog;

public final class PrivacyDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final PrivacyActivity activity;
    public final PermissionDialog dialog;

    public PrivacyDialogClickListener(PrivacyActivity activity, PermissionDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PermissionDialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                int i = PrivacyActivity.DEFAULT_INDEX;
                PrivacyActivity activity = this.activity;
                activity.getClass();
                // Wipe all app data, then close every activity of the task
                try {
                    ((ActivityManager) activity.getSystemService("activity")).clearApplicationUserData();
                } catch (Exception e) {
                    // A failure to clear the data is printed and skipped, so finishAffinity below
                    // still runs.
                    e.printStackTrace();
                }
                activity.finishAffinity();
                // Both branches end by dismissing the dialog; in mode 0 this happens after
                // finishAffinity has been called.
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
