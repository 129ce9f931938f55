/*
 * Holds the mutable scroll state that the gallery scroll listener and the position-update
 * runnables share.
 */
package app.gallery;

import app.plant.identification.utils.gallery.GalleryRecyclerView;

public final class GalleryState {
    public GalleryRecyclerView recyclerView;
    public int currentPosition;
    public int totalDx;
    public int totalDy;
}
