package app.plant.identification.activitys.plant_info;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The plant detail pager. Its height follows the page shown: the host sets it from each page's
 * measured height (OnHeightMeasuredListener).
 */
public class MeasureViewPager extends ViewPager {
    public MeasureViewPager(Context context) {
        super(context);
    }

    public MeasureViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
