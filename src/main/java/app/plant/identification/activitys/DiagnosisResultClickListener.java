/*
 * Dispatches clicks on the diagnosis result screen by a type fixed at construction. Types 0 to 5
 * open the help screen, start the send-image flow in mode 0 or 1 with the activity's image path
 * and decoded text, hide the blur overlay, or log and open the subscription screen. Any other type
 * copies the current report into a DiagnosisPlantInfo record and writes it to the local database;
 * DiagnosisResultConsumer attaches type 6 to the save button. The activity's canRate flag gates
 * that save: a new successful result clears it, and a save sets it.
 */
package app.plant.identification.activitys;

import helper.AppExecutorHub;

import android.content.Intent;
import android.view.View;

import app.plant.identification.activity.MoreHelpActivity;
import app.plant.identification.activity.SendImageActivity;
import app.plant.identification.entity.PlantDiagnosisReport;
import app.plant.identification.greendao.DiagnosisPlantInfo;
import StringTable.StringDecoder;
import app.logdata.LogDataStore;

/**
 * 诊断结果页的点击监听器 - 按 type 分派不同的点击操作
 */
public final class DiagnosisResultClickListener implements View.OnClickListener {
    public final int type;
    public final DiagnosisResultActivity activity;

    public DiagnosisResultClickListener(DiagnosisResultActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                activity.startActivity(new Intent(activity,
                        MoreHelpActivity.class));
                break;
            }
            case 1: {
                SendImageActivity.start(activity, activity.imagePath,
                        0, activity.decodedText);
                break;
            }
            case 2: {
                // Types 2 and 3 make the same call, both passing mode 1.
                SendImageActivity.start(activity, activity.imagePath,
                        1, activity.decodedText);
                break;
            }
            case 3: {
                SendImageActivity.start(activity, activity.imagePath,
                        1, activity.decodedText);
                break;
            }
            case 4: {
                activity.blurLayout.setVisibility(View.GONE);
                break;
            }
            case 5: {
                LogDataStore.saveLogs(
                        StringDecoder.decode(-11360139683538L),
                        StringDecoder.decode(-11411679291090L),
                        StringDecoder.decode(-11454628964050L),
                        StringDecoder.decode(-11501873604306L),
                        StringDecoder.decode(-11553413211858L));
                activity.openSubscribe();
                break;
            }
            default: {
                // 将诊断报告保存到本地数据库（仅保存一次）
                if (!activity.canRate) {
                    // Making the button unclickable and later setting canRate to true keeps a
                    // second tap from inserting another row for the same result.
                    activity.saveShimmer.setClickable(false);
                    PlantDiagnosisReport report = activity.report;
                    DiagnosisPlantInfo diagnosisPlantInfo = new DiagnosisPlantInfo();
                    diagnosisPlantInfo.setDiseaseName(report.getDiseaseName());
                    diagnosisPlantInfo.setDescription(report.getDescription());
                    diagnosisPlantInfo.setPossibleCauses(report.getPossibleCauses());
                    diagnosisPlantInfo.setTreatmentSuggestions(report.getTreatmentSuggestions());
                    diagnosisPlantInfo.setExpectedOutcome(report.getExpectedOutcome());
                    diagnosisPlantInfo.setPrevention(report.getPrevention());
                    // The save time is the moment of the tap, in milliseconds since the epoch.
                    diagnosisPlantInfo.setLocalTime(System.currentTimeMillis());
                    diagnosisPlantInfo.setLocalPath(activity.imagePaths);
                    // The instance returned here is discarded; the DAO is reached through the
                    // static daoSession field.
                    AppExecutorHub.getInstance();
                    // With insertOrReplace, a record whose key already exists overwrites the old
                    // row instead of failing.
                    AppExecutorHub.daoSession.getDiagnosisPlantInfoDao().insertOrReplace(diagnosisPlantInfo);
                    // The flag is set on the report object the activity holds, so any later reader
                    // of activity.report sees it.
                    activity.report.setHasTakenSaveAction(true);
                    activity.saveShimmer.stopShimmerAnimation();
                    activity.bestSave.playAnimation();
                    activity.canRate = true;
                }
                break;
            }
        }
    }
}
