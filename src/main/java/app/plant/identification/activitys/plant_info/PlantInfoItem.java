/*
 * Abstract LinearLayout base for the plant info pages. It holds the IdentifyInfo given at
 * construction, an isModel flag that subclasses read to choose adapter blur, and an
 * OnHeightMeasuredListener. Construction registers a MeasureListener for global layout, and the
 * static getters let code outside the instance reach that listener and the height callback. update
 * is a hook that subclasses override to rebind to another IdentifyInfo.
 */
package app.plant.identification.activitys.plant_info;

import android.app.Activity;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import app.plant.identification.activity.result.bean.IdentifyInfo;

public abstract class PlantInfoItem extends LinearLayout {
    /**
     * Created once per item; getOnGlobalLayoutListener returns this same instance.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new MeasureListener(this);
    private OnHeightMeasuredListener updateListener;
    private long lastRefreshTimeMillis;
    protected IdentifyInfo identifyInfo;
    protected boolean isModel;
    protected int viewWidth;
    protected int viewHeight;

    public PlantInfoItem(Activity activity, IdentifyInfo identifyInfo) {
        super(activity);
        this.identifyInfo = identifyInfo;
        // The first layout pass reports the page's natural height to the update listener.
        getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    public boolean isModel() {
        return isModel;
    }

    /**
     * Only stores the flag; subclasses must refresh their views themselves, as
     * PlantInfoDetailsPage does in notifyData.
     */
    public void setModel(boolean model) {
        isModel = model;
    }

    public static OnHeightMeasuredListener getUpdateListener(PlantInfoItem item) {
        return item.updateListener;
    }

    public void setUpdateListener(OnHeightMeasuredListener updateListener) {
        this.updateListener = updateListener;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener getOnGlobalLayoutListener(PlantInfoItem item) {
        return item.onGlobalLayoutListener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        getDefaultSize(getWidth(), widthMeasureSpec);
        getDefaultSize(getHeight(), heightMeasureSpec);
        System.currentTimeMillis();
    }

    /**
     * Does nothing here; PlantInfoDetailsPage and PlantInfoPage override it to rebind their
     * existing views to another IdentifyInfo.
     */
    public void update(IdentifyInfo identifyInfo) {

    }
}
