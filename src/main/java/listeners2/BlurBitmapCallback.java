/*
 * Receives a bitmap loaded by Glide for a ResultSubscribeActivity, passes it to ImageUtils.blur
 * and then sets it on the activity's blurImage view. The mode fixed at construction decides
 * whether a copy or the delivered bitmap itself is used, and which number goes to blur.
 */
package listeners2;

import helper.ImageUtils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.plant.identification.activity.subscribe.ResultSubscribeActivity;

import imaging.BitmapCopier;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BlurBitmapCallback extends SimpleTarget {
    public final int mode;

    public BlurBitmapCallback(ResultSubscribeActivity resultSubscribeActivity, int i) {
        super();
        this.mode = i;
        this.activity = resultSubscribeActivity;
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        switch (this.mode) {
            case 0:
                showBlurredBitmap((Bitmap) obj);
                return;
            default:
                showBlurredBitmap((Bitmap) obj);
                return;
        }
    }

    public final void showBlurredBitmap(Bitmap bitmap) {
        switch (this.mode) {
            // Mode 0 blurs and displays the bitmap returned by BitmapCopier.copy, passing
            // 25. Other modes blur and display the delivered bitmap itself, passing 20.
            case 0:
                // Glide can deliver after the activity has closed, and in that case this check
                // leaves the views untouched.
                if (!this.activity.isDestroyed()) {
                    Bitmap copied = BitmapCopier.copy(bitmap);
                    ImageView imageView = this.activity.blurImage;
                    // The object passed to blur is the same one set on the view, so the view shows
                    // whatever state that call leaves in the bitmap.
                    ImageUtils.blur(this.activity, copied, 25);
                    imageView.setImageBitmap(copied);
                    return;
                }
                return;
            default:
                if (!this.activity.isDestroyed()) {
                    ImageView imageView2 = this.activity.blurImage;
                    ImageUtils.blur(this.activity, bitmap, 20);
                    imageView2.setImageBitmap(bitmap);
                    return;
                }
                return;
        }
    }

    public final ResultSubscribeActivity activity;
}
