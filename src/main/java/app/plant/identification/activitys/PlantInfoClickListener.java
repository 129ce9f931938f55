/*
 * Click handler for PlantInfoActivity. Index 0 closes the screen, and any other index saves the
 * plant: it hides the save button and forwards the save to the matching row of the open
 * ResultActivity.
 */
package app.plant.identification.activitys;

import android.view.View;

import app.plant.identification.R;

public final class PlantInfoClickListener implements View.OnClickListener {
    public final int index;
    public final PlantInfoActivity activity;

    public PlantInfoClickListener(PlantInfoActivity plantInfoActivity, int i) {
        this.index = i;
        this.activity = plantInfoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlantInfoActivity plantInfoActivity = this.activity;
        switch (this.index) {
            case 0:
                plantInfoActivity.finish();
                return;
            default:
                plantInfoActivity.identifyInfo.setDisEnable(true);
                plantInfoActivity.saveButton.setVisibility(View.GONE);
                ResultActivity resultActivity = ResultActivity.instance;
                if (resultActivity != null) {
                    // Unlike PlantInfoActivityB, the row here is chosen by the activity's own
                    // index field. The save is mirrored only when ResultActivity.instance is set,
                    // the index is within resultList and the row view is laid out.
                    int position = plantInfoActivity.index;
                    if (position <= resultActivity.resultList.size() - 1) {
                        View row = resultActivity.resultRecycler.getLayoutManager().findViewByPosition(position);
                        if (row != null) {
                            row.findViewById(R.id.bestSave).performClick();
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
