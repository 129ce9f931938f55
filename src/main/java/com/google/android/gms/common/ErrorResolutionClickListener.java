/*
 * Handles a tap on a dialog button that offers to fix a Google Play services availability error.
 * It dismisses the dialog and asks GoogleApiAvailability for a PendingIntent that resolves
 * errorCode. It then launches that intent through the given ActivityResultLauncher, so the outcome
 * reaches the launcher's registered callback.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

public final class ErrorResolutionClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final GoogleApiAvailability availability;
    public final ActivityResultLauncher launcher;
    public final int errorCode;

    public ErrorResolutionClickListener(GoogleApiAvailability availability, Activity activity, int i, ActivityResultLauncher activityResultLauncher) {
        this.availability = availability;
        this.activity = activity;
        this.errorCode = i;
        this.launcher = activityResultLauncher;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        PendingIntent errorResolutionPendingIntent = this.availability.getErrorResolutionPendingIntent(this.activity, this.errorCode, 0);
        // When no intent comes back, nothing is launched, though the dialog is already dismissed.
        if (errorResolutionPendingIntent != null) {
            this.launcher.launch(new IntentSenderRequest.Builder(errorResolutionPendingIntent.getIntentSender()).build());
        }
    }
}
