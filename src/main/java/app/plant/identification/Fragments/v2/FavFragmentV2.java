/*
 * Favourites screen that hosts the tab pages in a ViewPager2 paired with a TabLayout. lazyInit
 * wires the clicks, sets FavPagerAdapter and only then attaches the TabLayoutMediator.
 * refreshCurrentChild lets callers reload just the visible page by finding its fragment through
 * the child FragmentManager.
 */
package app.plant.identification.Fragments.v2;

import fav.callbacks.FavPagerAdapter;
import fav.callbacks.FavClickListener;

import androidx.constraintlayout.core.state.OwnerCallback;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.plant.identification.R;
import app.plant.identification.common.MainViewPagerFragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import appinfo.AppInfo;

public class FavFragmentV2 extends MainViewPagerFragment {
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_fav_v2;
    }

    @Override
    public final void lazyInit() {
        AppInfo.init(getContext());
        // One listener instance handles clicks from both the container and the map button.
        FavClickListener clickListener = new FavClickListener(this, 0);
        rootView.findViewById(R.id.foundContainer).setOnClickListener(clickListener);
        rootView.findViewById(R.id.get_map_btn).setOnClickListener(clickListener);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.viewPager);

        viewPager.setAdapter(new FavPagerAdapter(this));

        // TabLayoutMediator.attach needs the ViewPager2 to have an adapter already, which is why
        // this comes after setAdapter.
        new TabLayoutMediator(tabLayout, viewPager, new OwnerCallback(this, 2)).attach();
    }

    public final void refreshCurrentChild() {
        try {
            // Returns early before the view is set up or once the fragment is detached, so callers
            // can invoke this at any time.
            if (!isAdded() || isDetached() || viewPager == null) return;
            try {
                int position = viewPager.getCurrentItem();
                // ViewPager2 tags the fragments it hosts as "f" + item id
                Fragment child = getChildFragmentManager().findFragmentByTag("f" + position);
                if (child instanceof BaseFavChildFragment) {
                    if (child.isAdded()) ((BaseFavChildFragment) child).loadData();
                }
            } catch (Exception e) {
                // Lookup errors are printed and otherwise ignored, so the method never throws.
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
    }
}
