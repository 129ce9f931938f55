/*
 * Reacts to a swipe in the wallpaper pager by storing the newly selected page on the activity and
 * asking it to refresh that page's state; scroll progress and scroll-state changes are ignored.
 */
package app.plant.callback;

import androidx.viewpager.widget.ViewPager;

import app.plant.identification.activity.WallpaperPreviewActivity;

public final class WallpaperPageChangeListener implements ViewPager.OnPageChangeListener {

    public final WallpaperPreviewActivity activity;

    public WallpaperPageChangeListener(WallpaperPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // currentPosition is stored first, so updatePageState and later WallpaperVideoLoadCallback
        // checks compare against the new page.
        activity.currentPosition = position;
        // Always passes true, whether or not that page's content has finished loading.
        WallpaperPreviewActivity.updatePageState(activity, true);
    }
}
