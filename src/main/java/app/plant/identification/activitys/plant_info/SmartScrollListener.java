/*
 * Callback that CustomScrollView calls when a finger lifts at the bottom edge.
 */
package app.plant.identification.activitys.plant_info;

public interface SmartScrollListener {
   void onScrolledToBottom();
}
