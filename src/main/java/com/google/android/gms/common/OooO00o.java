package com.google.android.gms.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

/**
 * Dialog click handler that starts resolution of the given error code through the supplied
 * launcher.
 */
public final class OooO00o implements DialogInterface.OnClickListener {
    public final Activity OooO0o0;
    public final GoogleApiAvailability OooO0oo;
    public final ActivityResultLauncher OooO0oO;
    public final int OooO0o;

    public OooO00o(GoogleApiAvailability availability, Activity activity, int i, ActivityResultLauncher activityResultLauncher) {
        this.OooO0oo = availability;
        this.OooO0o0 = activity;
        this.OooO0o = i;
        this.OooO0oO = activityResultLauncher;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Request code 0. When no resolution intent comes back, the click only dismisses the
        // dialog.
        PendingIntent errorResolutionPendingIntent = this.OooO0oo.getErrorResolutionPendingIntent(this.OooO0o0, this.OooO0o, 0);
        if (errorResolutionPendingIntent != null) {
            this.OooO0oO.launch(new IntentSenderRequest.Builder(errorResolutionPendingIntent.getIntentSender()).build());
        }
    }
}
