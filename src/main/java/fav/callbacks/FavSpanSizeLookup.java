/*
 * Sets how many grid columns each row fills, asking the given fragment's adapter for the view type
 * on every call.
 */
package fav.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;

import app.plant.identification.Fragments.v2.BaseFavChildFragment;

/**
 * Section headers (view types divisible by 6) span both grid columns; items take one.
 */
public final class FavSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final BaseFavChildFragment fragment;

    public FavSpanSizeLookup(BaseFavChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        try {
            // View type 0 also spans two columns; 12 gives 2, 7 gives 1.
            return fragment.adapter.getItemViewType(position) % 6 == 0 ? 2 : 1;
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            // When the lookup throws IndexOutOfBoundsException, the row takes one column.
            return 1;
        }
    }
}
