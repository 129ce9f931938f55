/*
 * Supplies the pages of a ViewPager2 inside a host fragment: a fixed page count, and a new child
 * fragment built whenever the pager asks for a position.
 */
package fav.callbacks;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.plant.identification.Fragments.v2.FavDiagnosisChildFragment;
import app.plant.identification.Fragments.v2.FavPlantChildFragment;

/**
 * The two favourites tabs: plants (0) and diagnoses (1).
 */
public final class FavPagerAdapter extends FragmentStateAdapter {

    public FavPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Fragment createFragment(int position) {
        // Every position other than 0 gets the diagnosis page.
        return position == 0 ? new FavPlantChildFragment() : new FavDiagnosisChildFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
