package app.plant.identification.utils.gallery;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.core.MainHandler;
import app.gallery.AutoScrollRunnable;
import app.gallery.GalleryScrollListener;
import app.gallery.GalleryState;
import app.gallery.ItemSizeListener;
import app.gallery.PositionListener;
import app.gallery.ScaleAnimManager;
import app.imaging.BitmapCopier;

/**
 * Paging image gallery: each item fills the view but for the neighbours' visible edges, snaps to
 * the centre, scales with the scroll and advances by itself. Set the layout manager and adapter,
 * then call the init methods and setUp(); call release() when the screen goes.
 */
public class GalleryRecyclerView extends RecyclerView implements ItemSizeListener {
    public PositionListener updatePositionListener;
    private final GalleryState state = new GalleryState();
    private final GalleryScrollListener scrollListener = new GalleryScrollListener(state);
    private final GalleryItemDecoration decoration = new GalleryItemDecoration();
    private final ScaleAnimManager animManager = new ScaleAnimManager();
    private final AutoScrollRunnable autoScroll = new AutoScrollRunnable(this);
    private int flingSpeed = 1000;
    private int initPosition;
    private int autoScrollDelay = 3000;

    public GalleryRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        state.recyclerView = this;
    }

    public static int getAutoScrollDelay(GalleryRecyclerView view) {
        return view.autoScrollDelay;
    }

    /** Largest fling velocity in pixels per second. */
    public GalleryRecyclerView initFlingSpeed(int speed) {
        flingSpeed = speed;
        return this;
    }

    /** pageMargin: dp on each side of an item; visibleWidth: dp of the neighbours left showing. */
    public GalleryRecyclerView initPageParams(int pageMargin, int visibleWidth) {
        decoration.selectedIndex = pageMargin;
        decoration.itemSpacing = visibleWidth;
        return this;
    }

    public GalleryRecyclerView setAnimFactor(float factor) {
        animManager.scale = factor;
        return this;
    }

    public GalleryRecyclerView setAnimType(int type) {
        animManager.mode = type;
        return this;
    }

    public GalleryRecyclerView initPosition(int position) {
        initPosition = position;
        return this;
    }

    public void setUp() {
        decoration.listener = this;
        addItemDecoration(decoration);
        addOnScrollListener(scrollListener);
        new LinearSnapHelper().attachToRecyclerView(this);
        MainHandler.mainHandler.postDelayed(autoScroll, autoScrollDelay);
    }

    /** Stops the auto-scroll, whose pending tick on the main handler would outlive the screen. */
    public void release() {
        MainHandler.mainHandler.removeCallbacks(autoScroll);
        removeOnScrollListener(scrollListener);
        updatePositionListener = null;
    }

    public void setUpdatePositionListener(PositionListener listener) {
        updatePositionListener = listener;
    }

    public int getOrientation() {
        return ((LinearLayoutManager) getLayoutManager()).getOrientation();
    }

    public GalleryItemDecoration getDecoration() {
        return decoration;
    }

    public ScaleAnimManager getAnimManager() {
        return animManager;
    }

    public int getScrolledPosition() {
        return state.currentPosition;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling(Math.max(-flingSpeed, Math.min(velocityX, flingSpeed)),
                Math.max(-flingSpeed, Math.min(velocityY, flingSpeed)));
    }

    /**
     * The first measured step places the start item (the scroll totals then match it, and the
     * position listener hears of it); every step also scales the items now laid out.
     */
    @Override
    public void onItemSizeMeasured(int itemSize) {
        if (initPosition > 0) {
            if (getOrientation() == LinearLayoutManager.HORIZONTAL) {
                state.totalDx = initPosition * itemSize;
            } else {
                state.totalDy = initPosition * itemSize;
            }
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(initPosition,
                    BitmapCopier.toPixels(decoration.itemSpacing + decoration.selectedIndex));
            initPosition = 0;
        }
        float scrolled = (float) (getOrientation() == LinearLayoutManager.HORIZONTAL ? state.totalDx : state.totalDy) / itemSize;
        animManager.updateScale(this, (int) scrolled, scrolled - (int) scrolled);
    }
}
