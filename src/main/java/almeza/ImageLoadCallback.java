package almeza;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import loading.AsyncResultCallback;

public final class ImageLoadCallback extends AsyncResultCallback {
    public final ImageView imageView;
    public final View actionView;

    public ImageLoadCallback(ImageView imageView, View view) {
        this.imageView = imageView;
        this.actionView = view;
    }

    @Override
    public final void onImageLoaded(Object obj) {
        // The loaded result must be a Drawable, or the cast throws ClassCastException.
        this.imageView.setImageDrawable((Drawable) obj);
        // The action view is enabled only after the image is in place.
        this.actionView.setEnabled(true);
    }
}
