/*
 * Dispatches a click on the diagnosis result screen by the type fixed at construction: type 0
 * opens the plant-info screen with the activity's current report and image paths and records a log
 * entry, type 1 runs the activity's back handling, and anything else opens the help screen. The
 * activity's fields are read at click time, not when the listener is built.
 */
package app.plant.identification.activitys;

import android.content.Intent;
import android.view.View;

import app.plant.identification.activity.MoreHelpActivity;
import StringTable.StringDecoder;
import app.logdata.LogDataStore;

/**
 * 点击动作监听器 - 按 type 分派诊断结果页的点击动作
 */
public final class DiagnosisActionClickListener implements View.OnClickListener {
    public final int type;
    public final DiagnosisResultActivity activity;

    public DiagnosisActionClickListener(DiagnosisResultActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                DiagnosisPlantInfoActivity.start(activity, activity.report, activity.imagePath, activity.imagePaths);
                LogDataStore.saveLogs(StringDecoder.decode(-7906985977554L),
                        StringDecoder.decode(-7958525585106L),
                        StringDecoder.decode(-8048719898322L),
                        StringDecoder.decode(-8070194734802L),
                        StringDecoder.decode(-8121734342354L));
                break;
            }
            case 1: {
                DiagnosisResultActivity.handleBack(activity);
                break;
            }
            case 2:
            // Every type other than 0 and 1 lands here along with 2, so the help screen is the
            // fallback action.
            default: {
                activity.startActivity(new Intent(activity, MoreHelpActivity.class));
                break;
            }
        }
    }
}
