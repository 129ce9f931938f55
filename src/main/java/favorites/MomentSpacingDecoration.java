/*
 * Sets the gap below each row of the fragment's list: 16dp for middle rows and none for the first
 * and last positions. The cast requires the RecyclerView to use a LinearLayoutManager.
 */
package favorites;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.plant.identification.Fragments.MomentFragment;

public final class MomentSpacingDecoration extends RecyclerView.ItemDecoration {
    public final MomentFragment fragment;

    public MomentSpacingDecoration(MomentFragment momentFragment) {
        this.fragment = momentFragment;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // A list of 5 items gets gaps below positions 1, 2 and 3 only; with a single item,
        // position 0 is both first and last.
        if (recyclerView.getChildAdapterPosition(view) == linearLayoutManager.getItemCount() - 1 || recyclerView.getChildAdapterPosition(view) == 0) {
            rect.bottom = 0;
        } else {
            // Unit 1 is DIP, so on a screen density of 2.0 this gives 32 pixels.
            rect.bottom = (int) TypedValue.applyDimension(1, 16.0f, this.fragment.getResources().getDisplayMetrics());
        }
    }
}
