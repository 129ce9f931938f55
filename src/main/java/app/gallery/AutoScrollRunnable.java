/*
 * Scrolls a gallery to its next item, then reposts itself on the main handler so the scrolling
 * repeats.
 */
package app.gallery;

import app.core.MainHandler;

import app.plant.identification.utils.gallery.GalleryRecyclerView;

public final class AutoScrollRunnable implements Runnable {
    public final GalleryRecyclerView view;

    public AutoScrollRunnable(GalleryRecyclerView galleryRecyclerView) {
        this.view = galleryRecyclerView;
    }

    @Override
    public void run() {
        // With no adapter or no items, it neither scrolls nor reposts, which ends the loop.
        if (this.view.getAdapter() != null && this.view.getAdapter().getItemCount() > 0) {
            // The modulo wraps from the end back to the start: at position 4 of 5 items, it
            // scrolls to 0.
            this.view.smoothScrollToPosition((this.view.getScrolledPosition() + 1) % this.view.getAdapter().getItemCount());
            // Removing any pending copy first keeps only one delayed run queued at a time.
            MainHandler.mainHandler.removeCallbacks(this);
            MainHandler.mainHandler.postDelayed(this, GalleryRecyclerView.getAutoScrollDelay(this.view));
        }
    }
}
