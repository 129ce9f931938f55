/*
 * Handles a click on a feedback dialog button. The type fixed at construction picks the action:
 * open the image-sending screen with the dialog's photo path and result key, or open the help
 * screen. Either way it logs a click and then dismisses the dialog.
 */
package ui;

import app.logdata.LogDataStore;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.plant.identification.activity.MoreHelpActivity;
import app.plant.identification.activity.SendImageActivity;

import com.google.common.reflect.FeedbackDialogBuilder;

public final class FeedbackClickListener implements View.OnClickListener {
    public final Activity context;
    public final FeedbackDialog dialog;
    /**
     * Picks the action in onClick: 0 sends the image, and any other value opens help.
     */
    public final int type;

    public FeedbackClickListener(FeedbackDialog dialog, Activity activity, int index) {
        super();
        this.type = index;
        this.dialog = dialog;
        this.context = activity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.type;
        Activity activity = this.context;
        FeedbackDialog dialog = this.dialog;

        switch (index) {
            case 0:
                FeedbackDialogBuilder content = dialog.content;
                // Both content values are cast to String. A non-String value throws
                // ClassCastException here, before the log call and the dismissal.
                SendImageActivity.start(activity, (String) content.photoPath, FeedbackDialog.DEFAULT_MODE, (String) content.resultKey);
                LogDataStore.saveLogs("normal_page", "feedback_normal", "send_image", "interaction", "click");
                dialog.dismiss();

                break;
            default:
                LogDataStore.saveLogs("normal_page", "feedback_normal", "help", "interaction", "click");
                Intent intent = new Intent(activity, MoreHelpActivity.class);
                activity.startActivity(intent);
                dialog.dismiss();

                break;
        }
    }
}
