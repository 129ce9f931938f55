/*
 * Keeps BootPlantInfoActivity's currentTab in step with the ViewPager; only page selection is
 * handled and the scroll callbacks do nothing.
 */
package boot;

import androidx.viewpager.widget.ViewPager;

import app.plant.identification.activity.boot.BootPlantInfoActivity;

public final class BootPageChangeListener implements ViewPager.OnPageChangeListener {
    public final BootPlantInfoActivity activity;

    public BootPageChangeListener(BootPlantInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only the selected index is stored; nothing is redrawn here.
        activity.currentTab = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
