/*
 * Keeps PlantInfoActivity's pageIndex in step with the page a ViewPager settles on; the
 * scroll-progress and scroll-state callbacks do nothing.
 */
package app.plant.identification.activitys;

import androidx.viewpager.widget.ViewPager;

public final class PlantInfoPageListener2 implements ViewPager.OnPageChangeListener {
    public final PlantInfoActivity activity;

    public PlantInfoPageListener2(PlantInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * ViewPager.OnPageChangeListener 实现
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    /**
     * ViewPager.OnPageChangeListener 实现
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * ViewPager.OnPageChangeListener 实现
     */
    @Override
    public final void onPageSelected(int currentPageIndex) {
        // Stores the newly selected position as given, with no range check.
        activity.pageIndex = currentPageIndex;
    }
}
