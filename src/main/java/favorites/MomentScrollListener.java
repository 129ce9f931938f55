/*
 * Adds each vertical scroll delta to the fragment's scrollProgress and, while the running total is
 * above threshold, switches MainActivity into refresh mode. Deltas are signed, so scrolling back
 * up lowers the total.
 */
package favorites;

import androidx.recyclerview.widget.RecyclerView;

import app.plant.identification.Fragments.MomentFragment;
import app.plant.identification.activitys.MainActivity;

public final class MomentScrollListener extends RecyclerView.OnScrollListener {
    public final MomentFragment fragment;
    public final int threshold;

    public MomentScrollListener(MomentFragment momentFragment, int i) {
        this.fragment = momentFragment;
        this.threshold = i;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        this.fragment.scrollProgress += (float) i2;
        if (this.fragment.scrollProgress > ((float) this.threshold)) {
            MainActivity.instance.setRefreshMode(true);
        }
    }
}
