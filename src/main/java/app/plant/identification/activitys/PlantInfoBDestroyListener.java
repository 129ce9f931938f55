package app.plant.identification.activitys;

import app.callback.EventCallback;
import app.gallery.PositionListener;

/**
 * onEvent only queries isDestroyed and keeps no result, so it changes no state.
 */
public final class PlantInfoBDestroyListener implements EventCallback, PositionListener {
    public final PlantInfoActivityB activity;

    public PlantInfoBDestroyListener(PlantInfoActivityB plantInfoActivityB) {
        this.activity = plantInfoActivityB;
    }

    @Override // app.callback.EventCallback
    public final void onEvent() {
        int i = PlantInfoActivityB.SWITCH_MODE;
        this.activity.isDestroyed();
    }
}
