package app.imaging;

import android.content.res.Resources;

/**
 * Screen size helper for the gallery layout: dp to pixels at the device's density.
 */
public final class BitmapCopier {
    private BitmapCopier() {
    }

    public static int toPixels(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
