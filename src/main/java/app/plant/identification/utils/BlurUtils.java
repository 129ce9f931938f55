package app.plant.identification.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import helper.ImageUtils;
import imaging.BitmapCopier;

/**
 * Loads a picture from a path or URL into an image view, showing the placeholder until it is in;
 * loadBlurred shows it blurred (radius 20, on a copy, as the paywalls blur their backgrounds).
 */
public final class BlurUtils {
    private BlurUtils() {
    }

    public static void load(Activity activity, String path, int placeholder, ImageView view) {
        Glide.with(activity).load(path).placeholder(placeholder).into(view);
    }

    public static void loadBlurred(Activity activity, String path, int placeholder, ImageView view) {
        Glide.with(activity).asBitmap().load(path).placeholder(placeholder).into(new BitmapImageViewTarget(view) {
            @Override
            protected void setResource(Bitmap bitmap) {
                // Glide hands null here when it clears the view.
                Bitmap blurred = bitmap == null ? null : BitmapCopier.copy(bitmap);
                ImageUtils.blur(activity, blurred, 20);
                super.setResource(blurred);
            }
        });
    }
}
