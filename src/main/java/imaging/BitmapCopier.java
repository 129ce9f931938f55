package imaging;

import android.graphics.Bitmap;

/**
 * Copies a bitmap before it is blurred in place, so the delivered bitmap stays as it is (home
 * images, the blurred paywall background; also imported as bitmaps.BitmapCopier, callers point
 * here).
 */
public final class BitmapCopier {
    private BitmapCopier() {
    }

    /** A mutable ARGB_8888 copy of the bitmap. */
    public static Bitmap copy(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
