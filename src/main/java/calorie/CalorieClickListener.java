/*
 * Handles a click on one calorie item by marking its position as the adapter's selection and
 * passing the item's Calorie to the adapter's check listener.
 */
package calorie;

import app.callback.ValueCallback;

import android.view.View;

import app.plant.identification.activity.calorie.adapter.CalorieAdapter;
import app.plant.identification.activity.calorie.bean.Calorie;

public final class CalorieClickListener implements View.OnClickListener {
    public final CalorieAdapter adapter;
    public final int position;
    public final Calorie calorie;

    public CalorieClickListener(CalorieAdapter adapter, int position, Calorie calorie) {
        this.adapter = adapter;
        this.position = position;
        this.calorie = calorie;
    }

    @Override
    public final void onClick(View view) {
        // The position is set first, so the listener already sees the new selectedPosition. With
        // no listener set, the click only changes the selection.
        adapter.selectedPosition = position;
        ValueCallback listener = adapter.onCheckListener;
        if (listener != null) {
            listener.onValue(calorie);
        }
    }
}
