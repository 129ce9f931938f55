package com.google.common.reflect;

import android.app.Activity;
import android.view.Window;

import app.plant.identification.R;

/**
 * Builds the feedback dialog of a result screen for activity; its send button passes on the photo
 * path and the result key.
 */
public final class FeedbackDialogBuilder {
    public final int kind;
    public final Object photoPath;
    public final Object resultKey;
    public final Object activity;

    public FeedbackDialogBuilder(Object activity, Object photoPath, int kind, Object resultKey) {
        this.kind = kind;
        this.activity = activity;
        this.photoPath = photoPath;
        this.resultKey = resultKey;
    }

    /**
     * Builds the feedback dialog for the held activity, which must be an Activity.
     */
    public final ui.FeedbackDialog build() {
        Activity activity = (Activity) this.activity;
        ui.FeedbackDialog feedbackDialog = new ui.FeedbackDialog(activity, R.style.CustomDialog);
        feedbackDialog.content = this;
        // FEATURE_NO_TITLE removes the title bar. Android accepts window features only before
        // setContentView, so this call must stay ahead of it.
        feedbackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        feedbackDialog.setContentView(R.layout.dialog_feedback);
        feedbackDialog.previewImage = feedbackDialog.findViewById(R.id.btnBack);
        feedbackDialog.sendButton = feedbackDialog.findViewById(R.id.btnFeedback);
        feedbackDialog.helpButton = feedbackDialog.findViewById(R.id.btnHelp);
        feedbackDialog.previewImage.setOnClickListener(new ui.ViewClickListener(feedbackDialog, 15));
        feedbackDialog.sendButton.setOnClickListener(new ui.FeedbackClickListener(feedbackDialog, activity, 0));
        feedbackDialog.helpButton.setOnClickListener(new ui.FeedbackClickListener(feedbackDialog, activity, 1));
        // Logs a display event each time a dialog is built.
        app.logdata.LogDataStore.saveLogs("normal_page", "feedback_normal", "send_image", "interaction", "display");
        return feedbackDialog;
    }
}
