/*
 * A click listener for gallery items whose click does nothing beyond touching the decoration.
 */
package app.gallery;

import android.view.View;

import app.plant.identification.utils.gallery.GalleryItemDecoration;

public final class ItemClickListener implements View.OnClickListener {
    public final GalleryItemDecoration decoration;

    /**
     * The position argument is not stored.
     */
    public ItemClickListener(GalleryItemDecoration decoration, int position) {
        this.decoration = decoration;
    }

    @Override
    public final void onClick(View view) {
        // Clicking an item has no further action.
        this.decoration.getClass();
    }
}
