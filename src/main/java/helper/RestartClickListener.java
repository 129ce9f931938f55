/*
 * A dialog button listener that tells the Play Core update manager to install the downloaded
 * update.
 */
package helper;

import android.content.DialogInterface;

import com.google.android.play.core.appupdate.AppUpdateManager;

import kotlin.jvm.internal.Intrinsics;

public final class RestartClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final AppUpdateManager appUpdateManager;

    public RestartClickListener(AppUpdateManager appUpdateManager, int i) {
        this.type = i;
        this.appUpdateManager = appUpdateManager;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Both branches do the same thing, so any type value ends in completeUpdate, which
        // installs the downloaded update and restarts the app.
        switch(this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(this.appUpdateManager, "$appUpdateManager");
                this.appUpdateManager.completeUpdate();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.appUpdateManager, "$appUpdateManager");
                this.appUpdateManager.completeUpdate();
        }
    }
}
