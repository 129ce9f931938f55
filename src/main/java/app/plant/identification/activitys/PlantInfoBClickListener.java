/*
 * One click handler for PlantInfoActivityB, where index picks the action. 0 finishes the screen, 1
 * goes through the back-press dispatcher, and any other value saves the shown plant. Saving marks
 * the identify info disabled and gives the save button its inactive saved look. It then clicks the
 * matching row's save control on the live ResultActivity, so both screens agree.
 */
package app.plant.identification.activitys;

import android.view.View;

import app.plant.identification.R;

import app.logdata.LogDataStore;

public final class PlantInfoBClickListener implements View.OnClickListener {
    public final int index;
    public final PlantInfoActivityB activity;

    public PlantInfoBClickListener(PlantInfoActivityB plantInfoActivityB, int i) {
        this.index = i;
        this.activity = plantInfoActivityB;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlantInfoActivityB plantInfoActivityB = this.activity;
        switch (this.index) {
            case 0:
                plantInfoActivityB.finish();
                return;
            case 1:
                plantInfoActivityB.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                LogDataStore.saveLogs("normal_page", "plant_info", "save", "interaction", "click");
                plantInfoActivityB.identifyInfo.setDisEnable(true);
                // Right after setDisEnable(true) this check passes, so btnSave ends up disabled
                // and grey-backed, labelled saved, with its animation hidden.
                if (plantInfoActivityB.identifyInfo.isDisEnable()) {
                    plantInfoActivityB.btnSave.setEnabled(!plantInfoActivityB.identifyInfo.isDisEnable());
                    plantInfoActivityB.btnSave.setBackground(plantInfoActivityB.getResources().getDrawable(R.drawable.bg_disable_rect_round_radius_dp4));
                    plantInfoActivityB.saveText.setText(plantInfoActivityB.getResources().getString(R.string.saved));
                    plantInfoActivityB.lottieView.setVisibility(View.GONE);
                }
                ResultActivity resultActivity = ResultActivity.instance;
                if (resultActivity != null) {
                    // The row is found by the info's position in plantFavList. With 3 results,
                    // positions 0 to 2 pass the bound and 3 does not. findViewByPosition returns
                    // null for a row that is not laid out, and then nothing is clicked.
                    int indexOf = plantInfoActivityB.plantFavList.indexOf(plantInfoActivityB.identifyInfo);
                    if (indexOf <= resultActivity.resultList.size() - 1) {
                        View row = resultActivity.resultRecycler.getLayoutManager().findViewByPosition(indexOf);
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
