/*
 * Opens one of three pages through the openUrl of a TakeOverActivity. Mode 0 and the default
 * branch use hard-coded addresses, and mode 1 reads the privacy_url string resource at click time.
 */
package listeners2;

import android.view.View;

import app.plant.identification.R;
import app.plant.identification.activity.subscribe.TakeOverActivity;

public final class TakeOverLinkClickListener implements View.OnClickListener {
    public final int mode;

    public TakeOverLinkClickListener(TakeOverActivity takeOverActivity, int i) {
        this.mode = i;
        this.activity = takeOverActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = TakeOverActivity.DEFAULT_PAGE;
                this.activity.openUrl("https://info.example/legal");
                return;
            case 1:
                int i2 = TakeOverActivity.DEFAULT_PAGE;
                this.activity.openUrl(this.activity.getResources().getString(R.string.privacy_url));
                return;
            default:
                int i3 = TakeOverActivity.DEFAULT_PAGE;
                // Every mode other than 0 and 1, negatives included, ends here.
                this.activity.openUrl("https://info.example/terms");
                return;
        }
    }

    public final TakeOverActivity activity;
}
