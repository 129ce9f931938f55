/*
 * Handles a tap on one favorite card in the home list. When the adapter has an item listener, it
 * hides the card's status badge and passes the bound favorite to that listener; with no listener
 * set, the tap does nothing.
 */
package app.ui;

import android.view.View;

import app.plant.identification.greendao.PlantFav;
import app.plant.identification.view.HomeViewHolder;

public final class FavClickListener implements View.OnClickListener {
    public final HomeSectionAdapter adapter;
    public final HomeViewHolder holder;
    public final PlantFav fav;

    public FavClickListener(HomeSectionAdapter homeSectionAdapter, HomeViewHolder mainSectionAdapter$HomeViewHolder, PlantFav plantFav) {
        this.adapter = homeSectionAdapter;
        this.holder = mainSectionAdapter$HomeViewHolder;
        this.fav = plantFav;
    }

    @Override
    public final void onClick(View view) {
        HomeSectionAdapter homeSectionAdapter = this.adapter;
        if (homeSectionAdapter.itemClickListener != null) {
            // Hides the NEW or CORRECT badge set in bindItemViewHolder before the listener runs.
            // The listener is read at click time, so one assigned after binding still takes
            // effect.
            this.holder.tagView.setVisibility(View.GONE);
            homeSectionAdapter.itemClickListener.onItemClick(this.fav);
        }
    }
}
