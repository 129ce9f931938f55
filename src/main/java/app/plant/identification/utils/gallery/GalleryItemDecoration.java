/*
 * Android RecyclerView decoration whose getItemOffsets, for every child being measured, reads the
 * child's adapter position and the adapter's item count, posts an ItemLayoutRunnable to the parent
 * and attaches an ItemClickListener for that position. Both helpers receive this decoration, so
 * its public fields are the state they share. The static applyMargins writes margins and size to a
 * child's layout params.
 */
package app.plant.identification.utils.gallery;

import app.gallery.ItemClickListener;
import app.gallery.ItemLayoutRunnable;
import app.gallery.ItemSizeListener;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GalleryItemDecoration extends RecyclerView.ItemDecoration {
    public int selectedIndex = 0;
    public ItemSizeListener listener;
    public int itemSpacing = 50;
    public int firstOffset = 0, lastOffset = 0;

    /**
     * Compares each margin, the width and the height with the current RecyclerView.LayoutParams
     * and calls setLayoutParams only if one differs, so an unchanged child does not request
     * another layout pass.
     */
    public static void applyMargins(View v, int l, int t, int r, int b, int width, int height) {
        boolean mutated = false;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
        if (lp.leftMargin != l || lp.topMargin != t || lp.rightMargin != r || lp.bottomMargin != b) {
            mutated = true;
            lp.setMargins(l, t, r, b);
        }
        if (lp.width != width) {
            mutated = true;
            lp.width = width;
        }
        if (lp.height != height) {
            mutated = true;
            lp.height = height;
        }

        if (mutated) v.setLayoutParams(lp);
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Returns RecyclerView.NO_POSITION (-1) when the view is not bound to an adapter item.
        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();

        // Posting makes the runnable run later on the UI thread, after this offset calculation
        // returns.
        parent.post(new ItemLayoutRunnable(this, parent, view, position, itemCount));

        // The click listener is replaced on every offset pass, so it carries the position from the
        // latest pass.
        view.setOnClickListener(new ItemClickListener(this, position));
    }

}
