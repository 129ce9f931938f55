/*
 * Supplies the load-more footer for the moments list. It inflates view_waiting and gives the
 * load-more adapter the child view for each state: loading, complete, end and failed. Every one of
 * those ids must exist in that layout for the footer to switch between states.
 */
package favorites;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.plant.identification.Fragments.MomentFragment;
import app.plant.identification.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;

public final class MomentLoadMoreView extends BaseLoadMoreView {
    public final MomentFragment fragment;

    public MomentLoadMoreView(MomentFragment momentFragment) {
        this.fragment = momentFragment;
    }

    @Override
    public View getLoadComplete(BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_load_complete_view);
    }

    @Override
    public View getLoadEndView(BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.loadingEndLayout);
    }

    @Override
    public View getLoadFailView(BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.loadErrorLayout);
    }

    @Override
    public View getLoadingView(BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.loadingLayout);
    }

    @Override
    public View getRootView(ViewGroup viewGroup) {
        // Inflates with attachToRoot set to false so the adapter attaches the footer itself. The
        // fragment's context is used, so the fragment must be attached.
        return LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.view_waiting, viewGroup, false);
    }
}
