/*
 * Glide target that shows a loaded drawable in an image view and then enables a second view.
 */
package almeza;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageLoadCallback extends SimpleTarget {
    public final ImageView imageView;
    public final View actionView;

    public ImageLoadCallback(ImageView imageView, View view) {
        this.imageView = imageView;
        this.actionView = view;
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        // The cast assumes the load yields a Drawable; any other resource type throws
        // ClassCastException.
        this.imageView.setImageDrawable((Drawable) obj);
        this.actionView.setEnabled(true);
    }
}
