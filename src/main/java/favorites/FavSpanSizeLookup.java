/*
 * Sets grid cell widths for the favourites list. Items whose view type is a multiple of 6,
 * including 0, span two columns, and all other items span one.
 */
package favorites;

import androidx.recyclerview.widget.GridLayoutManager;

import app.plant.identification.Fragments.FavFragment;

public final class FavSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final FavFragment fragment;

    public FavSpanSizeLookup(FavFragment favFragment) {
        this.fragment = favFragment;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public int getSpanSize(int i) {
        try {
            return this.fragment.sectionAdapter.getItemViewType(i) % 6 == 0 ? 2 : 1;
        } catch (IndexOutOfBoundsException e) {
            // For a position past the adapter's end, the exception is printed and a single span is
            // returned instead of failing the layout.
            e.printStackTrace();
            return 1;
        }
    }
}
