/*
 * Handles clicks for the crop layer: mode 0 hides the layer, and any other mode starts an
 * asynchronous crop of cropImageView. The crop's outcome is delivered later rather than returned
 * by this call.
 */
package postshow;

import android.view.View;

import app.plant.identification.activity.post.PostShowActivity;

public final class PostShowViewClickListener implements View.OnClickListener {
    public final int mode;
    public final PostShowActivity activity;

    public PostShowViewClickListener(PostShowActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.cropLayout.setVisibility(View.GONE);
                break;
            default:
                activity.cropImageView.getCroppedImageAsync();
                break;
        }
    }
}
