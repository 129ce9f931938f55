/*
 * Delivers the dish recognition outcome to CalorieResultActivity. onValue receives a list of
 * Calorie and keeps only entries that have a calorie value. It then shows either the first match,
 * with the adapter set to it, or the not-found layout. onEvent hides the loading layout and shows
 * the no-network layout.
 */
package calorie.ui;

import app.callback.EventCallback;
import app.callback.ValueCallback;

import android.text.TextUtils;
import android.view.View;

import app.plant.identification.activity.calorie.CalorieResultActivity;
import app.plant.identification.activity.calorie.adapter.CalorieAdapter;
import app.plant.identification.activity.calorie.bean.Calorie;

import java.util.Iterator;
import java.util.List;

public final class CalorieResultListener implements EventCallback, ValueCallback {
    /**
     * Read only by onEvent, whose two branches do the same thing.
     */
    public final int actValue;

    public final CalorieResultActivity activity;

    public CalorieResultListener(CalorieResultActivity activity, int value) {
        this.actValue = value;
        this.activity = activity;
    }

    @Override
    public void onValue(Object result) {
        List<Calorie> calories = (List<Calorie>) result;

        CalorieResultActivity activity = this.activity;
        for (Calorie calorie : calories) {
        }

        activity.loadingLayout.setVisibility(View.GONE);
        activity.items.clear();
        activity.items.addAll(calories);

        // TextUtils.isEmpty treats null and "" alike, so [A("120"), B(""), C(null)] leaves only A.
        Iterator<Calorie> iterator = activity.items.iterator();
        while (iterator.hasNext()) {
            Calorie calorie = iterator.next();
            if (TextUtils.isEmpty(calorie.getCalorie())) {
                iterator.remove();
            }
        }

        // An empty input list, or one whose entries all lack a calorie value, shows the not-found
        // layout.
        if (activity.items.isEmpty()) {
            activity.noFoundLayout.setVisibility(View.VISIBLE);
        } else {
            activity.successLayout.setVisibility(View.VISIBLE);
            activity.nameText.setText((activity.items.get(0)).getName());
            activity.calorieText.setText((activity.items.get(0)).getCalorie());
            CalorieAdapter adapter = activity.adapter;
            // Selecting position 0 keeps the highlighted row in step with the name and calorie
            // shown above.
            adapter.selectedPosition = 0;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEvent() {
        CalorieResultActivity activity = this.activity;
        switch (actValue) {
            case 0: {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.noNetworkLayout.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.noNetworkLayout.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
