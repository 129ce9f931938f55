/*
 * Keeps MainActivity's bottom navigation in step with the ViewPager. On each page selection it
 * shows or hides the camera tip, checks the matching radio button and swaps the center button's
 * icon. Pages 0 to 3 map to the home, found, collection and setting radios. Only page 1 uses the
 * post icon, and the rest use the camera icon. Scroll callbacks are ignored.
 */
package app.plant.identification.activitys;

import android.view.View;
import androidx.viewpager.widget.ViewPager;

import app.plant.identification.R;

import helper.PrefsHelper;

public final class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    public MainPageChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int i) {
        // On page 1 the tip is shown while a stored boolean preference, read with default true, is
        // set. Otherwise it is hidden if currently visible, where 0 is View.VISIBLE.
        MainActivity mainActivity = this.activity;
        if (i == 1) {
            if (PrefsHelper.getInstance().getBoolean(StringTable.StringDecoder.decode(-13297169934034L), true)) {
                mainActivity.cameraTipView.setVisibility(View.VISIBLE);
            } else if (mainActivity.cameraTipView.getVisibility() == 0) {
                mainActivity.cameraTipView.setVisibility(View.INVISIBLE);
            }
        } else if (mainActivity.cameraTipView.getVisibility() == 0) {
            mainActivity.cameraTipView.setVisibility(View.INVISIBLE);
        }
        // Each handled page turns refresh mode off first. Indexes outside 0 to 3 change only the
        // tip.
        if (i == 0) {
            mainActivity.setRefreshMode(false);
            mainActivity.homeRadio.setChecked(true);
            mainActivity.cameraButton.setBackground(mainActivity.getResources().getDrawable(R.mipmap.home_camera));
        } else if (i == 1) {
            mainActivity.setRefreshMode(false);
            mainActivity.foundRadio.setChecked(true);
            mainActivity.cameraButton.setBackground(mainActivity.getResources().getDrawable(R.mipmap.home_post));
        } else if (i == 2) {
            mainActivity.setRefreshMode(false);
            mainActivity.collectionRadio.setChecked(true);
            mainActivity.cameraButton.setBackground(mainActivity.getResources().getDrawable(R.mipmap.home_camera));
        } else if (i == 3) {
            mainActivity.setRefreshMode(false);
            mainActivity.settingRadio.setChecked(true);
            mainActivity.cameraButton.setBackground(mainActivity.getResources().getDrawable(R.mipmap.home_camera));
        }
    }
}
