/*
 * Sizes one gallery item to the gallery's current size and sets its edge margins, so the first and
 * last items get wider outer margins than the rest. It also stores the per-item scroll stride on
 * the decoration and reports it to an optional ItemSizeListener. PositionUpdateRunnable later
 * divides the accumulated scroll totals by that stride to find the current position.
 */
package app.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.plant.identification.utils.gallery.GalleryItemDecoration;
import app.plant.identification.utils.gallery.GalleryRecyclerView;

import app.imaging.BitmapCopier;

public final class ItemLayoutRunnable implements Runnable {
    public final GalleryItemDecoration decoration;
    public final RecyclerView recyclerView;
    public final View view;
    public final int position;
    public final int count;

    public ItemLayoutRunnable(GalleryItemDecoration decoration, RecyclerView recyclerView, View view, int position, int count) {
        this.decoration = decoration;
        this.recyclerView = recyclerView;
        this.view = view;
        this.position = position;
        this.count = count;
    }

    @Override
    public void run() {
        // A horizontal gallery sizes items along the width; a vertical one along the height.
        if (((GalleryRecyclerView) recyclerView).getOrientation() == RecyclerView.HORIZONTAL) {
            decoration.getClass();
            int width = recyclerView.getWidth();
            // The item spans the gallery width less toPixels(itemSpacing * 2 + 4 * selectedIndex).
            // With itemSpacing 20 and selectedIndex 5, that is toPixels(60).
            int leftMargin = BitmapCopier.toPixels(decoration.itemSpacing * 2 + 4 * decoration.selectedIndex);
            int right = width - leftMargin;
            int bottom = recyclerView.getHeight();
            // The stride is the item width plus toPixels(2 * selectedIndex). It becomes
            // lastOffset, the divisor for totalDx in the horizontal position update.
            int offset = BitmapCopier.toPixels(decoration.selectedIndex * 2) + right;
            decoration.lastOffset = offset;
            ItemSizeListener listener = decoration.listener;
            // The listener is optional and is told the stride on every run.
            if (listener != null) {
                listener.onItemSizeMeasured(offset);
            }
            // Only position 0 gets the extra itemSpacing on its leading side, and only position
            // count - 1 gets it on its trailing side. A single-item list (count 1) gets it on both
            // sides, and every other item gets toPixels(selectedIndex) on each side.
            int left = position == 0 ? BitmapCopier.toPixels(decoration.itemSpacing + decoration.selectedIndex * 2) : BitmapCopier.toPixels(decoration.selectedIndex);
            int rightMargin = position == count - 1 ? BitmapCopier.toPixels(decoration.itemSpacing + decoration.selectedIndex * 2) : BitmapCopier.toPixels(decoration.selectedIndex);
            GalleryItemDecoration.applyMargins(view, left, 0, rightMargin, 0, right, bottom);
        } else {
            decoration.getClass();
            int width = recyclerView.getWidth();
            int topMargin = recyclerView.getHeight();
            // Mirrors the horizontal branch along the height. Here the stride goes to firstOffset,
            // the divisor for totalDy in the vertical position update.
            int topMargin2 = BitmapCopier.toPixels(decoration.itemSpacing * 2 + 4 * decoration.selectedIndex);
            int height = topMargin - topMargin2;
            int firstOffset = BitmapCopier.toPixels(decoration.selectedIndex * 2) + height;
            decoration.firstOffset = firstOffset;
            ItemSizeListener listener = decoration.listener;
            if (listener != null) {
                listener.onItemSizeMeasured(firstOffset);
            }
            int top = position == 0 ? BitmapCopier.toPixels(decoration.itemSpacing + decoration.selectedIndex * 2) : BitmapCopier.toPixels(decoration.selectedIndex);
            int bottomMargin = position == count - 1 ? BitmapCopier.toPixels(decoration.itemSpacing + decoration.selectedIndex * 2) : BitmapCopier.toPixels(decoration.selectedIndex);
            GalleryItemDecoration.applyMargins(view, 0, top, 0, bottomMargin, width, height);
        }
    }
}
