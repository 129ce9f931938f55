package app.gallery;

import androidx.recyclerview.widget.RecyclerView;

public final class GalleryScrollListener extends RecyclerView.OnScrollListener {
    public final GalleryState state;

    public GalleryScrollListener(GalleryState galleryState) {
        this.state = galleryState;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
    }

    /**
     * A horizontal gallery adds dx and posts mode 1, the horizontal branch. Otherwise it adds dy
     * and posts mode 0. Only the matching total grows.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        GalleryState state = this.state;
        if (state.recyclerView.getOrientation() == RecyclerView.HORIZONTAL) {
            state.totalDx = state.totalDx + i;
            recyclerView.post(new PositionUpdateRunnable(state, recyclerView, 1));
            return;
        }
        state.totalDy = state.totalDy + i2;
        recyclerView.post(new PositionUpdateRunnable(state, recyclerView, 0));
    }
}
