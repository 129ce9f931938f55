/*
 * Receives Play Core install-state updates, and onStateUpdate forwards every one of them to
 * handleInstallState. In mode 0 the listener shows a restart dialog on the given activity once the
 * download is complete. In any other mode it converts each state into an AppUpdateResult and
 * offers it to the given channel. The same AppUpdateManager is passed on to the dialog's button,
 * so the restart acts on the manager that did the download.
 */
package helper;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.ktx.AppUpdateResult;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.SendChannel;

/**
 * type selects the mode. With 0, target must be an Activity and a restart dialog is shown. With
 * any other value, target must be a SendChannel. A mismatch fails the cast.
 */
public final class AppUpdateStateListener implements InstallStateUpdatedListener {
    public final int type;
    public final Object target;
    public final AppUpdateManager appUpdateManager;

    public AppUpdateStateListener(Object o, AppUpdateManager appUpdateManager, int updateType) {
        this.type = updateType;
        this.target = o;
        this.appUpdateManager = appUpdateManager;
    }

    /**
     * Status 2 and 11 are the library's DOWNLOADING and DOWNLOADED values. In mode 0, DOWNLOADING
     * reads the byte counts but discards them, and every status other than DOWNLOADED is ignored.
     */
    public final void handleInstallState(InstallState state) {
        switch(this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(state, "state");
                if (state.installStatus() == 2) {
                    state.bytesDownloaded();
                    state.totalBytesToDownload();
                    return;
                } else {
                    if (state.installStatus() == 11) {
                        Activity activity = (Activity)this.target;
                        if (!activity.isFinishing()) {
                            // The button's listener is built with type 1, and both of its branches
                            // call completeUpdate.
                            new AlertDialog.Builder(activity)
                                    .setMessage("An update has just been downloaded.")
                                    .setPositiveButton("RESTART", new RestartClickListener(this.appUpdateManager, 1))
                                    .show();
                        }

                        // This runs even when the activity is finishing and no dialog is shown, so
                        // after the first DOWNLOADED state the listener receives no more updates.
                        this.appUpdateManager.unregisterListener((InstallStateUpdatedListener)this);
                    }

                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(state, "installState");
                // Every state reaches the channel: DOWNLOADED becomes Downloaded carrying the
                // manager, and any other status becomes InProgress wrapping the raw state. offer
                // does not suspend, and its boolean result is ignored.
                if (state.installStatus() == 11) {
                    ((SendChannel) this.target).offer(new AppUpdateResult.Downloaded(this.appUpdateManager));
                } else {
                    ((SendChannel) this.target).offer(new AppUpdateResult.InProgress(state));
                }

        }
    }

    @Override
    public final void onStateUpdate(InstallState o) {
        // Both branches call the same method, so type only matters inside handleInstallState.
        switch(this.type) {
            case 0:
                this.handleInstallState(o);
                return;
            default:
                this.handleInstallState(o);
        }
    }
}
