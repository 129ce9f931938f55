/*
 * Handles the two buttons of a DiagnosisPlantInfoActivity, picked by the type passed in. Type 0
 * saves the current diagnosis report to the local greenDAO database and switches the save button
 * to its saved look. Any other type opens the disease's Wikipedia article in WInfoActivity. Both
 * paths read the activity's report, so it must be loaded before a click.
 */
package app.plant.identification.activitys;

import helper.AppExecutorHub;

import android.content.Intent;
import android.view.View;

import app.logdata.LogDataStore;
import app.plant.identification.R;
import app.plant.identification.activity.boot.WInfoActivity;
import app.plant.identification.greendao.DiagnosisPlantInfo;

public final class DiagnosisActionListener implements View.OnClickListener {
    public final int type;
    public final DiagnosisPlantInfoActivity activity;

    public DiagnosisActionListener(DiagnosisPlantInfoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int i = DiagnosisPlantInfoActivity.DEFAULT_PAGE;
                DiagnosisPlantInfoActivity diagnosisPlantInfoActivity = this.activity;
                LogDataStore.saveLogs("normal_page", "diagnosis_plant_info", "save", "interaction", "click");
                // Reads the static DiagnosisResultActivity.instance, so that activity must still
                // exist when saving, and sets its canRate flag.
                DiagnosisResultActivity.instance.canRate = true;
                // Disabling the button and relabelling it as saved guards against repeat taps on
                // the same report.
                diagnosisPlantInfoActivity.saveButton.setEnabled(false);
                diagnosisPlantInfoActivity.saveButton.setBackground(diagnosisPlantInfoActivity.getResources().getDrawable(R.drawable.bg_disable_rect_round_radius_dp4));
                diagnosisPlantInfoActivity.saveText.setText(diagnosisPlantInfoActivity.getResources().getString(R.string.saved));
                diagnosisPlantInfoActivity.lottieView.setVisibility(View.GONE);
                DiagnosisPlantInfo diagnosisPlantInfo = new DiagnosisPlantInfo();
                diagnosisPlantInfo.setDiseaseName(diagnosisPlantInfoActivity.report.getDiseaseName());
                diagnosisPlantInfo.setDescription(diagnosisPlantInfoActivity.report.getDescription());
                diagnosisPlantInfo.setPossibleCauses(diagnosisPlantInfoActivity.report.getPossibleCauses());
                diagnosisPlantInfo.setTreatmentSuggestions(diagnosisPlantInfoActivity.report.getTreatmentSuggestions());
                diagnosisPlantInfo.setExpectedOutcome(diagnosisPlantInfoActivity.report.getExpectedOutcome());
                diagnosisPlantInfo.setPrevention(diagnosisPlantInfoActivity.report.getPrevention());
                // The save time in epoch milliseconds and the activity's selected images are
                // stored along with the report fields copied above.
                diagnosisPlantInfo.setLocalTime(System.currentTimeMillis());
                diagnosisPlantInfo.setLocalPath(diagnosisPlantInfoActivity.selectedImages);
                AppExecutorHub.getInstance().getClass();
                // insertOrReplace writes through the static session on the calling thread, which
                // is the main thread for a click.
                AppExecutorHub.daoSession.getDiagnosisPlantInfoDao().insertOrReplace(diagnosisPlantInfo);
                return;
            default:
                // Only spaces become underscores to form the page title, so "Powdery mildew" gives
                // "Powdery_mildew"; other characters are appended unchanged.
                String pageTitle = this.activity.report.getDiseaseName().replace(" ", "_");
                Intent intent = new Intent(this.activity, (Class<?>) WInfoActivity.class);
                intent.putExtra("url", "https://en.wikipedia.org/wiki/" + pageTitle);
                this.activity.startActivity(intent);
                this.activity.overridePendingTransition(R.anim.right_in, R.anim.no_slide);
                return;
        }
    }
}
