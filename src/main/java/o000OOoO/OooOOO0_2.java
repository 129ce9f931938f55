package o000OOoO;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The load-more footer base under the name MomentLoadMoreView extends: BRVAH's BaseLoadMoreView,
 * whose views it supplies through these methods.
 */
public abstract class OooOOO0_2 extends BaseLoadMoreView {
    public abstract View OooOoo(ViewGroup parent);

    public abstract View OooOoo0(BaseViewHolder holder);

    public abstract View OooOoO0(BaseViewHolder holder);

    public abstract View OooOoO(BaseViewHolder holder);

    public abstract View OooOoOO(BaseViewHolder holder);

    @Override
    public final View getRootView(ViewGroup parent) {
        return OooOoo(parent);
    }

    @Override
    public final View getLoadingView(BaseViewHolder holder) {
        return OooOoo0(holder);
    }

    @Override
    public final View getLoadComplete(BaseViewHolder holder) {
        return OooOoO0(holder);
    }

    @Override
    public final View getLoadEndView(BaseViewHolder holder) {
        return OooOoO(holder);
    }

    @Override
    public final View getLoadFailView(BaseViewHolder holder) {
        return OooOoOO(holder);
    }
}
