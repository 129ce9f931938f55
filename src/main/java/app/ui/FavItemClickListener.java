/*
 * Callback that the home adapter calls with the favorite whose card was tapped.
 */
package app.ui;

import app.plant.identification.greendao.PlantFav;

public interface FavItemClickListener {
    void onItemClick(PlantFav fav);
}
