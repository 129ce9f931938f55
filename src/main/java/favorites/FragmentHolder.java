package favorites;

import app.plant.identification.Fragments.MomentFragment;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds a MomentFragment so TaskRunnable kind 0 can page through its moments. It is the feed's
 * pull-to-refresh and load-more listener.
 */
public final class FragmentHolder implements OnRefreshListener, OnLoadMoreListener {
    public final MomentFragment fragment;

    public FragmentHolder(MomentFragment fragment2) {
        this.fragment = fragment2;
    }

    /** Pull-to-refresh loads the feed again; its first page is shown once it arrives. */
    @Override
    public void onRefresh(SmartRefreshLayout refreshLayout) {
        this.fragment.loadPosts();
    }

    /**
     * Load-more appends the next page of the loaded posts two seconds later. The flag is raised
     * before the delayed task is posted, so it is already set during the wait.
     */
    @Override
    public void onLoadMore() {
        this.fragment.scrollPending = true;
        this.fragment.handler.postDelayed(new TaskRunnable(this, 0), 2000L);
    }
}
