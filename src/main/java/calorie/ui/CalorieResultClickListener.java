/*
 * Close handler for CalorieResultActivity: every action value just finishes the activity.
 */
package calorie.ui;

import android.view.View;

import app.plant.identification.activity.calorie.CalorieResultActivity;

public final class CalorieResultClickListener implements View.OnClickListener {
    public final int action;
    public final CalorieResultActivity activity;

    /**
     * The action is stored but only selects between identical branches.
     */
    public CalorieResultClickListener(CalorieResultActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Cases 0, 1 and 2 and the default branch all call finish, so the value changes nothing.
        switch (action) {
            case 0: {
                activity.finish();
                break;
            }
            case 1: {
                activity.finish();
                break;
            }
            case 2: {
                activity.finish();
                break;
            }
            default: {
                activity.finish();
                break;
            }
        }
    }
}
