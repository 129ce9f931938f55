/*
 * Opens one of three pages through the openUrl of a SubscribeVideoActivity, in the same way as
 * TakeOverLinkClickListener. Mode 0 and the default branch use hard-coded addresses, and mode 1
 * uses the privacy_url string resource.
 */
package listeners2;

import android.view.View;

import app.plant.identification.R;
import app.plant.identification.activity.subscribe.SubscribeVideoActivity;

public final class VideoLinkClickListener implements View.OnClickListener {
    public final int mode;

    public VideoLinkClickListener(SubscribeVideoActivity subscribeVideoActivity, int i) {
        this.mode = i;
        this.activity = subscribeVideoActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = SubscribeVideoActivity.DEFAULT_PAGE;
                this.activity.openUrl("https://info.example/legal");
                return;
            case 1:
                int i2 = SubscribeVideoActivity.DEFAULT_PAGE;
                // The resource is resolved on each click, so it follows the activity's current
                // configuration.
                this.activity.openUrl(this.activity.getResources().getString(R.string.privacy_url));
                return;
            default:
                int i3 = SubscribeVideoActivity.DEFAULT_PAGE;
                // Any mode other than 0 and 1 reaches this branch.
                this.activity.openUrl("https://info.example/terms");
                return;
        }
    }

    public final SubscribeVideoActivity activity;
}
