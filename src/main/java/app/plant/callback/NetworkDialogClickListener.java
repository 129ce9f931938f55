/*
 * Click handler for the network dialog screen's buttons: mode 0 and every other mode close the
 * NetworkDialogActivity, so the same action runs whichever mode is given.
 */
package app.plant.callback;

import android.view.View;

import app.plant.identification.activity.NetworkDialogActivity;

public final class NetworkDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final NetworkDialogActivity activity;

    public NetworkDialogClickListener(NetworkDialogActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NetworkDialogActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                int i = NetworkDialogActivity.defaultValue;
                // finish() removes the dialog screen, and the activity beneath it on the back
                // stack shows again.
                activity.finish();
                return;
            default:
                int i2 = NetworkDialogActivity.defaultValue;
                activity.finish();
                return;
        }
    }
}
