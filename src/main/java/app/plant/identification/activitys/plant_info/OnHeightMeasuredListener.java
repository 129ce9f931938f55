/*
 * Callback receiving a PlantInfoItem together with its measured height in pixels.
 */
package app.plant.identification.activitys.plant_info;

public interface OnHeightMeasuredListener {
    void onHeightMeasured(PlantInfoItem item, int height);
}
