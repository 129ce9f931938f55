// Stand-in for the image cropper's (android-image-cropper, not served here) crop result, under the
// name the project's files use for it: the cropped bitmap, or the error that stopped the crop.
// The stand-in crops in memory, so uri is always null.
package crop;

import android.graphics.Bitmap;
import android.net.Uri;

public final class CropOutcome {
    public final Bitmap bitmap;
    public final Uri uri;
    public final Exception error;

    public CropOutcome(Bitmap bitmap, Uri uri, Exception error) {
        this.bitmap = bitmap;
        this.uri = uri;
        this.error = error;
    }
}
