/*
 * Scroll listener that, for any type other than 0 or 1, moves a PlantInfoActivityB's pager to the
 * next page when the user scrolls to the bottom of the current one; types 0 and 1 ignore the
 * event.
 */
package app.plant.identification.activitys;

import app.plant.identification.activitys.plant_info.ScrollChangedListener;
import app.plant.identification.activitys.plant_info.SmartScrollListener;
import app.plant.identification.common.BaseActivity;

public final class PlantInfoPageListener implements SmartScrollListener, ScrollChangedListener {
    public final int type;
    public final BaseActivity activity;

    public PlantInfoPageListener(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onScrolledToBottom() {
        switch (this.type) {
            case 0:
            case 1:
                break;
            default:
                PlantInfoActivityB plantInfoActivityB = (PlantInfoActivityB) this.activity;
                // Advances only if a next page exists: with 3 pages and currentPageIndex 2, 3 < 3
                // fails and the pager stays put.
                if (plantInfoActivityB.currentPageIndex + 1 < plantInfoActivityB.pages.size()) {
                    plantInfoActivityB.viewPager.setCurrentItem(plantInfoActivityB.currentPageIndex + 1);
                }
                break;
        }
    }
}
