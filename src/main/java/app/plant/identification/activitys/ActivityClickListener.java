/*
 * Routes a shared click to one of two actions picked by the type given at construction: type 0
 * makes a DiagnosisPlantInfoActivity go back, and any other type makes MainActivity scroll its
 * moment list to the top, but only while MainActivity is in refresh mode.
 */
package app.plant.identification.activitys;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.plant.identification.R;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick, and it must match the activity's class, because each branch
     * casts activity to a specific type.
     */
    public final int type;
    public final AppCompatActivity activity;

    public ActivityClickListener(AppCompatActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((DiagnosisPlantInfoActivity) this.activity).getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.activity;
                if (mainActivity.refreshMode) {
                    if (mainActivity.momentFragment.recyclerView != null) {
                        mainActivity.momentFragment.recyclerView.smoothScrollToPosition(0);
                        return;
                    } else {
                        ((RecyclerView) mainActivity.momentFragment.rootView.findViewById(R.id.recyclerView)).smoothScrollToPosition(0);
                        return;
                    }
                }
                return;
        }
    }
}
