/*
 * Declares a listener type with no methods, stored through
 * CustomScrollView.setOnScrollChangedListener.
 */
package app.plant.identification.activitys.plant_info;

public interface ScrollChangedListener {
}
