/*
 * Serves pager pages straight from the public fragments list: position i returns element i, and
 * the page count is the list size.
 */
package app.plant.identification.activitys;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public final class MainPagerAdapter extends FragmentPagerAdapter {
    /**
     * The constructor does not set this field. It must be assigned before the pager asks for count
     * or items, or those calls throw.
     */
    public List fragments;

    public MainPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final Fragment getItem(int i) {
        return (Fragment) this.fragments.get(i);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }
}
