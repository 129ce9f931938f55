/*
 * Measures a PlantInfoItem after a layout pass and stores its measured width and height on the
 * item. It then reports the height to the item's update listener, if one is set.
 */
package app.plant.identification.activitys.plant_info;

import android.view.View;
import android.view.ViewTreeObserver;

public final class MeasureListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PlantInfoItem item;

    public MeasureListener(PlantInfoItem item) {
        this.item = item;
    }

    /**
     *ViewTreeObserver.OnGlobalLayoutListener 实现
     */
    @Override
    public final void onGlobalLayout() {
        PlantInfoItem item = this.item;
        // Detaches the global layout listener stored on the item before measuring.
        item.getViewTreeObserver().removeOnGlobalLayoutListener(PlantInfoItem.getOnGlobalLayoutListener(item));
        // UNSPECIFIED in both directions lets the item report the size its content asks for, with
        // no limit from its parent.
        item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        item.viewWidth = item.getMeasuredWidth();
        item.viewHeight = item.getMeasuredHeight();
        if (PlantInfoItem.getUpdateListener(item) != null) {
            PlantInfoItem.getUpdateListener(item).onHeightMeasured(item, item.viewHeight);
        }
    }
}
